/*
 * Gives typed access to the three views of the item_cemetery layout: a rounded avatar image and
 * two text views. Construction only stores the views passed in. The bind overloads wrap an already
 * inflated view, and the inflate overloads create one from R.layout.item_cemetery. The
 * component-free forms supply DataBindingUtil.getDefaultComponent() to the deprecated forms that
 * do the work.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCemeteryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RoundedImageView avatarView;
    @androidx.annotation.NonNull
    public final TextView nameView;
    @androidx.annotation.NonNull
    public final TextView subtitleView;

    /**
     * Parameter order is avatar, name, subtitle. Every view is assigned by position, so a subclass
     * passing them in another order would swap the two text fields without any type error.
     */
    protected ItemCemeteryBinding(Object obj, View view, int i, RoundedImageView roundedImageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.avatarView = roundedImageView;
        this.nameView = textView;
        this.subtitleView = textView2;
    }

    public static ItemCemeteryBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCemeteryBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        return (ItemCemeteryBinding) ViewDataBinding.bind(obj, view, R.layout.item_cemetery);
    }

    @androidx.annotation.NonNull
    public static ItemCemeteryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemCemeteryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCemeteryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (ItemCemeteryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cemetery, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemCemeteryBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        return (ItemCemeteryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cemetery, null, false, obj);
    }
}
