/*
 * Gives typed access to the title text, body text and guide image of the activity_help_pic_guide
 * layout. It offers the same bind and inflate entry points as the other bindings, and the
 * overloads without a component object fill in DataBindingUtil's default one.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class HelpPicGuideBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView guideImage;

    /**
     * The three views arrive after the base-class arguments in the same order as the fields, and
     * they never change afterwards.
     */
    protected HelpPicGuideBinding(Object obj, View view, int i, TextView titleText, TextView contentText, ImageView guideImage) {
        super(obj, view, i);
        this.titleText = titleText;
        this.contentText = contentText;
        this.guideImage = guideImage;
    }

    public static HelpPicGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpPicGuideBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view passed in must come from activity_help_pic_guide for the cast to this type to
        // hold.
        return (HelpPicGuideBinding) ViewDataBinding.bind(obj, view, R.layout.activity_help_pic_guide);
    }

    @NonNull
    public static HelpPicGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HelpPicGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z) {
        return inflate(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpPicGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean z, @Nullable Object obj) {
        // Inflates into the given parent ViewGroup, and z controls whether the root is attached to
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_pic_guide, view, z, obj);
    }

    @Deprecated
    @NonNull
    public static HelpPicGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root comes back detached and has no parent layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_pic_guide, null, false, obj);
    }
}
