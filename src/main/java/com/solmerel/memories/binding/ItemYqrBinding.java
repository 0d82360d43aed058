/*
 * Abstract binding for the item_yqr layout that exposes an icon AppCompatImageView and title and
 * content TextViews as final fields. Every static bind and inflate overload resolves to the
 * library with that layout id, so the returned object is the concrete class the library creates
 * for item_yqr. The forms that take no component fill in DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemYqrBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;

    /**
     * Only the library-built subclass calls this with the views it found; each field is assigned
     * once here.
     */
    protected ItemYqrBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, TextView tvTitle, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    public static ItemYqrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemYqrBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the cast holds for a view inflated from
        // item_yqr.
        return (ItemYqrBinding)ViewDataBinding.bind(component, view, R.layout.item_yqr);
    }

    @NonNull
    public static ItemYqrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemYqrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params and the returned root
        // stays detached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemYqrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ItemYqrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_yqr, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemYqrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root that the caller must add
        // to a view tree.
        return (ItemYqrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_yqr, (ViewGroup)null, false, component);
    }
}
