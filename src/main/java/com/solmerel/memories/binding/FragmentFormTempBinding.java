/*
 * Gives typed access to the button, the switch and the nested title toolbar binding of
 * fragment_form_temp. Declares two bindable values, a FormViewModel and a FormCallback. An
 * instance comes from an inflate overload or from bind on an existing view, and each ends in a
 * ViewDataBinding call cast to this type. The two abstract setters supply the values, and the
 * getters read the stored fields back.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.form.FormViewModel;
import com.solmerel.memories.ui.form.callback.FormCallback;

public abstract class FragmentFormTempBinding extends ViewDataBinding {

    /**
     * Java's default of null holds until a concrete setViewModel stores a value. getViewModel
     * reads it without starting a binding pass.
     */
    @Bindable
    protected FormViewModel viewModel;

    @Bindable
    protected FormCallback formCallback;

    @NonNull
    public final Button button;

    @NonNull
    public final Switch switchView;

    /**
     * This is the binding of an included toolbar layout, not a view. The toolbar's own views are
     * reached through this object.
     */
    @NonNull
    public final DefaultTitleToolbarBinding titleBinding;

    /**
     * titleBinding is stored just like the views, so the nested binding must already exist before
     * this constructor runs.
     */
    protected FragmentFormTempBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, Switch switchView, DefaultTitleToolbarBinding titleBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.switchView = switchView;
        this.titleBinding = titleBinding;
    }

    /**
     * Abstract, so only a concrete subclass instance, such as one returned by inflate or bind, can
     * accept the view model or the callback.
     */
    public abstract void setViewModel(@Nullable FormViewModel viewModel);

    public abstract void setFormCallback(@Nullable FormCallback formCallback);

    @Nullable
    public FormViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public FormCallback getFormCallback() {
        return formCallback;
    }

    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Both this overload and the one without a component argument inflate the same
        // fragment_form_temp layout.
        return (FragmentFormTempBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form_temp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFormTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFormTempBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form_temp, null, false, component);
    }

    public static FragmentFormTempBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFormTempBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a tree already inflated from fragment_form_temp. The cast expects that layout's
        // binding.
        return (FragmentFormTempBinding) ViewDataBinding.bind(component, view, R.layout.fragment_form_temp);
    }
}
