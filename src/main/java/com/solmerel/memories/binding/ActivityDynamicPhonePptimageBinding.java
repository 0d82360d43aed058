/*
 * Exposes the placeholder view and the ViewFlipper of the activity_dynamic_phone_pptimage layout
 * as final fields, set once by the constructor. Static factories inflate that layout or bind a
 * view that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), and the overloads marked deprecated call inflateInternal
 * or the inherited bind with the layout id and cast the result. No bindable properties are
 * declared, so the class holds nothing besides the two view references.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityDynamicPhonePptimageBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View placeholder;
    @androidx.annotation.NonNull
    public final ViewFlipper pptFlipper;

    /**
     * Subclasses pass the two views in this order; both are plain assignments with no null check.
     */
    protected ActivityDynamicPhonePptimageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View placeholder
        , ViewFlipper pptFlipper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.pptFlipper = pptFlipper;
    }


    @androidx.annotation.NonNull
    public static ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // Forwards with no parent, not attached, and the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        // With a null root, attachToRoot is ignored and the view comes back without a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Casts the binding that inflateInternal creates for
        // R.layout.activity_dynamic_phone_pptimage.
        return (ActivityDynamicPhonePptimageBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_dynamic_phone_pptimage, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityDynamicPhonePptimageBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (ActivityDynamicPhonePptimageBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_dynamic_phone_pptimage, null, false, bindingComponent);
    }

    public static ActivityDynamicPhonePptimageBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDynamicPhonePptimageBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Hands the layout id to the inherited bind together with the view and the component, then
        // casts the result to this type.
        return (ActivityDynamicPhonePptimageBinding)bind(bindingComponent, view, R.layout.activity_dynamic_phone_pptimage);
    }
}
