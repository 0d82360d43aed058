/*
 * Typed handle over the views of the default_title_toolbar layout: a back icon, a right icon, a
 * toolbar and two text views. Callers get an instance either by inflating the layout through an
 * inflateLayout method or by attaching to an already-inflated root with bindView. Each shorter
 * overload fills in DataBindingUtil's default component and forwards to a deprecated variant that
 * calls ViewDataBinding directly with the layout id. The view fields are final and set once in the
 * constructor, so they name the same view objects for the binding's whole life.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class DefaultTitleToolbarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull public final ImageView backIcon;

    @androidx.annotation.NonNull public final ImageView rightIcon;

    @androidx.annotation.NonNull public final Toolbar toolbar;

    @androidx.annotation.NonNull public final TextView rightText;

    @androidx.annotation.NonNull public final TextView titleText;

    /**
     * titleText and rightText arrive in a different order from the field declarations and share a
     * type, so a caller passing them positionally must follow this signature exactly or the two
     * texts are swapped without any compile error. _localFieldCount goes to ViewDataBinding, which
     * sizes its observed-field tracking from it.
     */
    protected DefaultTitleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView rightIcon, Toolbar toolbar, TextView titleText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rightText = rightText;
    }

    public static DefaultTitleToolbarBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DefaultTitleToolbarBinding bindViewWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object _bindingComponent) {
        // The library resolves the binding for this layout id and returns it as a ViewDataBinding;
        // the cast assumes that binding is this class or a subclass of it.
        return (DefaultTitleToolbarBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.default_title_toolbar);
    }

    @androidx.annotation.NonNull
    public static DefaultTitleToolbarBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DefaultTitleToolbarBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DefaultTitleToolbarBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (DefaultTitleToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.default_title_toolbar, parent, attachToParent,
                _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DefaultTitleToolbarBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object _bindingComponent) {
        return (DefaultTitleToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.default_title_toolbar, null, false,
                _bindingComponent);
    }
}
