/*
 * Typed handle over the activity_phone_contacts layout. It holds a contact RecyclerView, a content
 * container, an empty-state layout, a letter hint text and the project's IndexBar and SideBar
 * widgets. Inflating or binding follows the same chain as the other bindings in this package: the
 * default-component overloads forward to deprecated ones, and those pass the layout id to
 * ViewDataBinding and cast the result. The fields only hold references. Choosing between
 * emptyLayout and contentLayout, or linking sideBar to letterHint, is not done anywhere in this
 * class.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;

public abstract class PhoneContactsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull public final RecyclerView contactList;

    @androidx.annotation.NonNull public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull public final LinearLayout emptyLayout;

    @androidx.annotation.NonNull public final TextView letterHint;

    @androidx.annotation.NonNull public final IndexBar indexBar;

    @androidx.annotation.NonNull public final SideBar sideBar;

    /**
     * IndexBar comes first and SideBar fifth in this signature, unlike the field order. Every
     * parameter here has a distinct type, with letterHint the only TextView, so a misordered call
     * fails to compile instead of crossing references.
     */
    protected PhoneContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexBar indexBar, LinearLayout emptyLayout, RelativeLayout contentLayout, RecyclerView contactList, SideBar sideBar, TextView letterHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexBar = indexBar;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.contactList = contactList;
        this.sideBar = sideBar;
        this.letterHint = letterHint;
    }

    public static PhoneContactsBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneContactsBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // _bindingComponent may be null; it is passed through to the library for any binding
        // adapters that need a component instance.
        return (PhoneContactsBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_phone_contacts);
    }

    @androidx.annotation.NonNull
    public static PhoneContactsBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PhoneContactsBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneContactsBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (PhoneContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_contacts, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneContactsBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // With a null parent and no attach, the root is returned detached and without layout
        // params taken from a parent.
        return (PhoneContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_contacts, null, false, _bindingComponent);
    }
}
