/*
 * Binds the test_layout_test view tree, exposing its FrameLayout and a bindable
 * MemorialHallViewModel. inflate builds a new tree and bind wraps an existing one, both through
 * ViewDataBinding with a cast to this type. The view model goes in through the abstract
 * setViewModel and comes back from getViewModel.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;

public abstract class TestLayoutTestBinding extends ViewDataBinding {

    /**
     * Java's default of null holds until a concrete setViewModel stores a value. getViewModel
     * reads it without starting a binding pass.
     */
    @Bindable
    protected MemorialHallViewModel viewModel;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * frameLayout must be the view found in the inflated layout. _localFieldCount passes straight
     * to ViewDataBinding.
     */
    protected TestLayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

    @Nullable
    public MemorialHallViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TestLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestLayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestLayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (TestLayoutTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_layout_test, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TestLayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TestLayoutTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_layout_test, null, false, component);
    }

    public static TestLayoutTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestLayoutTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a tree already inflated from test_layout_test. The cast expects that layout's
        // binding.
        return (TestLayoutTestBinding) ViewDataBinding.bind(component, view, R.layout.test_layout_test);
    }
}
