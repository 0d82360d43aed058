/*
 * Exposes the close button and the RelativeLayout container of the activity_pic_single_preview
 * layout as final fields. Static factories inflate that layout or bind a view that is already
 * inflated. The overloads without a component forward DataBindingUtil.getDefaultComponent(), and
 * the overloads marked deprecated call inflateInternal or the inherited bind with the layout id,
 * then cast the result. No bindable variables are declared.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityPicSinglePreviewBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned, since the field is final.
     */
    @androidx.annotation.NonNull
    public final ImageView closeButton;
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    /**
     * Subclasses pass the close button first and the container second. The two have different
     * types, so swapping them would not compile.
     */
    protected ActivityPicSinglePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
    }


    @androidx.annotation.NonNull
    public static ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // Goes to the two-argument overload marked deprecated, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Every inflate overload ends in this call or the one below, each with the same layout id.
        return (ActivityPicSinglePreviewBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_pic_single_preview , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Same as above with no parent and no attaching.
        return (ActivityPicSinglePreviewBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_pic_single_preview , null, false, bindingComponent);
    }

    public static ActivityPicSinglePreviewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPicSinglePreviewBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // The inherited bind receives the component, the view and the layout id, and the result is
        // cast to this class.
        return (ActivityPicSinglePreviewBinding)bind(bindingComponent, view,  R.layout.activity_pic_single_preview);
    }
}
