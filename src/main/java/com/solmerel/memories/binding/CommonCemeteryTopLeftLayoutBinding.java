/*
 * Holds typed references to the views of common_cemetery_top_left_layout: four images, four linear
 * layouts, eleven text views, two recycler views and a divider. It declares no bindable variables,
 * so it only exposes views, and callers set content and listeners on them directly. An instance
 * comes from an inflate overload, which inflates the layout, or from bind, which wraps an existing
 * tree of it. Every overload ends in a ViewDataBinding call cast to this type.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class CommonCemeteryTopLeftLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * No adapter or layout manager is supplied through this binding. Whoever uses recyclerOne or
     * recyclerTwo must set both before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * The argument order must match the fields one for one. Swapping two views of the same type
     * here would still compile, but each field would then point at the wrong view.
     */
    protected CommonCemeteryTopLeftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
            LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour,
            TextView textOne, TextView textTwo, TextView textThree, RecyclerView recyclerOne, RecyclerView recyclerTwo,
            TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight,
            TextView textNine, TextView textTen, TextView textEleven,
            View dividerView) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CommonCemeteryTopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, and the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonCemeteryTopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root may be null. In that case attachToRoot has nothing to attach to and the tree is
        // returned on its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonCemeteryTopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (CommonCemeteryTopLeftLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_left_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommonCemeteryTopLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CommonCemeteryTopLeftLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_left_layout, null, false, component);
    }

    public static CommonCemeteryTopLeftLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonCemeteryTopLeftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tree already inflated from common_cemetery_top_left_layout. The cast expects
        // that layout's binding.
        return (CommonCemeteryTopLeftLayoutBinding) ViewDataBinding.bind(component, view, R.layout.common_cemetery_top_left_layout);
    }
}
