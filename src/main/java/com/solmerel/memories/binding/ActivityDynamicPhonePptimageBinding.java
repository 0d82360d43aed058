package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Base binding for R.layout.activity_dynamic_phone_pptimage, holding a placeholder view and the
 * ViewFlipper. It has no bindable variables.
 */
public abstract class ActivityDynamicPhonePptimageBinding extends ViewDataBinding {

    @androidx.annotation.l0
    public final View placeholder;
    @androidx.annotation.l0
    public final ViewFlipper pptFlipper;

    /**
     * Subclasses pass the placeholder first, then the flipper. Both arguments are stored once in
     * final fields.
     */
    protected ActivityDynamicPhonePptimageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View placeholder
        , ViewFlipper pptFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.pptFlipper = pptFlipper;
    }


    @androidx.annotation.l0
    public static ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater) {
        // The root is neither given a parent nor attached, so the caller must add it to a window
        // or container.
        return inflate(inflater, androidx.databinding.l.i());
    }

    @androidx.annotation.l0
    public static ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater
        , @androidx.annotation.n0 ViewGroup 	root
        , boolean 	attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.l.i());
    }

    @Deprecated
    public static @androidx.annotation.l0 ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.l0 	LayoutInflater inflater
        , @androidx.annotation.n0 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.n0   Object 	bindingComponent) {
        // The cast holds only if this layout inflates to a subclass of this type.
        return (ActivityDynamicPhonePptimageBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_dynamic_phone_pptimage, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.l0 ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.l0 LayoutInflater 	inflater
        , @androidx.annotation.n0   Object 	bindingComponent) {
        return (ActivityDynamicPhonePptimageBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_dynamic_phone_pptimage, null, false, bindingComponent);
    }

    public static ActivityDynamicPhonePptimageBinding bind(@androidx.annotation.l0 View view) {
        // Expects the root view of an activity_dynamic_phone_pptimage layout.
        return bind(view, androidx.databinding.l.i());
    }

    @Deprecated
    public static ActivityDynamicPhonePptimageBinding bind(@androidx.annotation.l0 View 	view
        , @androidx.annotation.n0   Object 	bindingComponent) {
        return (ActivityDynamicPhonePptimageBinding)bind(bindingComponent, view, R.layout.activity_dynamic_phone_pptimage);
    }
}
