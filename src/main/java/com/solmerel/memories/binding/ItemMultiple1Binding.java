/*
 * Declares the binding base class for the item_multiple1 layout, exposing its button, image view,
 * constraint layout and text view as final fields. It has no variables. Each bind and inflate
 * overload adds the default component and delegates to ViewDataBinding with that layout id,
 * casting the result.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemMultiple1Binding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    protected ItemMultiple1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button button, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    public static ItemMultiple1Binding bind(@NonNull View view) {
        // Uses the component set globally through DataBindingUtil, which is null when none was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiple1Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the cast assumes the
        // view came from item_multiple1.
        return (ItemMultiple1Binding) bind(component, view, R.layout.item_multiple1);
    }

    @NonNull
    public static ItemMultiple1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMultiple1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params, and the caller adds
        // the root to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMultiple1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates item_multiple1 and returns its binding. The cast relies on that
        // layout mapping to this class.
        return (ItemMultiple1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multiple1, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemMultiple1Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Parent null and attach false, so the root gets no parent layout params.
        return inflate(inflater, null, false, component);
    }

}
