package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Base binding for R.layout.activity_pic_single_preview, holding the close button and the
 * container. It has no bindable variables.
 */
public abstract class ActivityPicSinglePreviewBinding extends ViewDataBinding {

    @androidx.annotation.l0
    public final ImageView closeButton;
    @androidx.annotation.l0
    public final RelativeLayout container;

    /**
     * Subclasses pass the close button first, then the container. Both arguments are stored once
     * in final fields.
     */
    protected ActivityPicSinglePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
    }


    @androidx.annotation.l0
    public static ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root.
        return inflate(inflater, androidx.databinding.l.i());
    }

    @androidx.annotation.l0
    public static ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater
        , @androidx.annotation.n0 ViewGroup 	root
        , boolean 	attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.l.i());
    }

    @Deprecated
    public static @androidx.annotation.l0 ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.l0 	LayoutInflater inflater
        , @androidx.annotation.n0 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.n0   Object 	bindingComponent) {
        // The cast holds only if activity_pic_single_preview inflates to a subclass of this type.
        return (ActivityPicSinglePreviewBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_pic_single_preview , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.l0 ActivityPicSinglePreviewBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater
        , @androidx.annotation.n0   Object 	bindingComponent) {
        return (ActivityPicSinglePreviewBinding) ViewDataBinding.inflateInternal(inflater
              ,  R.layout.activity_pic_single_preview , null, false, bindingComponent);
    }

    public static ActivityPicSinglePreviewBinding bind(@androidx.annotation.l0 View view) {
        // Expects the root view of an activity_pic_single_preview layout.
        return bind(view, androidx.databinding.l.i());
    }

    @Deprecated
    public static ActivityPicSinglePreviewBinding bind(@androidx.annotation.l0 View 	view
        , @androidx.annotation.n0   Object 	bindingComponent) {
        return (ActivityPicSinglePreviewBinding)bind(bindingComponent, view,  R.layout.activity_pic_single_preview);
    }
}
