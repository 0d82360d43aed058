/*
 * Typed handle over the activity_memorial_hall_manager_item layout: two oval avatar images, an
 * info container and seven text views. Instances come from inflateLayout, inflateLayoutWithParent
 * or bindView. Each non-deprecated entry point forwards DataBindingUtil's default component to a
 * deprecated variant, which hands the layout id to ViewDataBinding and casts the result back to
 * this type. All view fields are final and marked non-null, and the protected constructor sets
 * each of them once.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public abstract class MemorialHallManagerItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull public final CustomOvalImageView leftAvatar;

    @androidx.annotation.NonNull public final CustomOvalImageView rightAvatar;

    @androidx.annotation.NonNull public final LinearLayout infoLayout;

    @androidx.annotation.NonNull public final TextView contentText;

    @androidx.annotation.NonNull public final TextView countText;

    @androidx.annotation.NonNull public final TextView dateText;

    @androidx.annotation.NonNull public final TextView nameText;

    @androidx.annotation.NonNull public final TextView statusText;

    @androidx.annotation.NonNull public final TextView tagText;

    @androidx.annotation.NonNull public final TextView timeText;

    /**
     * The seven TextView parameters, nameText through tagText, are interchangeable at compile
     * time, so any caller building this binding must keep this exact order. The two
     * CustomOvalImageView parameters are the same case, with left before right.
     */
    protected MemorialHallManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomOvalImageView leftAvatar, CustomOvalImageView rightAvatar, LinearLayout infoLayout, TextView nameText, TextView timeText, TextView contentText, TextView countText, TextView dateText, TextView statusText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.tagText = tagText;
    }

    public static MemorialHallManagerItemBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemorialHallManagerItemBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // The result is whatever binding the library maps to this layout id, cast to this class.
        // _bindingComponent may be null; it is only handed on to the library.
        return (MemorialHallManagerItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_memorial_hall_manager_item);
    }

    @androidx.annotation.NonNull
    public static MemorialHallManagerItemBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is false the parent still supplies layout params, which suits a
     * container that attaches the root itself later. Passing true adds the root to parent during
     * inflation.
     */
    @androidx.annotation.NonNull
    public static MemorialHallManagerItemBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MemorialHallManagerItemBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object _bindingComponent) {
        return (MemorialHallManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_manager_item, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MemorialHallManagerItemBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // Equivalent to inflateLayoutWithParentAndComponent with a null parent and attachToParent
        // false.
        return (MemorialHallManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_manager_item, null, false, _bindingComponent);
    }
}
