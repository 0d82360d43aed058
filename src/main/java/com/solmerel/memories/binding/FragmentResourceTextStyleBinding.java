/*
 * Exposes the single RecyclerView of fragment_resource_text_style and a bindable TextStyleAdapter
 * value. An instance comes from inflate, which creates the layout, or from bind, which wraps a
 * view already inflated from it. Both routes end in a ViewDataBinding call and a cast. The adapter
 * enters through the abstract setAdapter, and getAdapter returns the stored field.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TextStyleAdapter;

public abstract class FragmentResourceTextStyleBinding extends ViewDataBinding {

    /**
     * Java's default of null holds until a concrete setAdapter stores a value. Reading it does not
     * touch recyclerView.
     */
    @Bindable
    protected TextStyleAdapter adapter;

    /**
     * A RecyclerView also needs a layout manager to show items, and this binding declares none.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is forwarded unchanged. recyclerView must be the list found in the inflated
     * layout.
     */
    protected FragmentResourceTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(@Nullable TextStyleAdapter adapter);

    @Nullable
    public TextStyleAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static FragmentResourceTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceTextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default DataBindingComponent. root may be null, in which case nothing
        // is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentResourceTextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentResourceTextStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resource_text_style, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentResourceTextStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentResourceTextStyleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resource_text_style, null, false, component);
    }

    public static FragmentResourceTextStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResourceTextStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_resource_text_style. The cast expects that
        // layout's binding.
        return (FragmentResourceTextStyleBinding) ViewDataBinding.bind(component, view, R.layout.fragment_resource_text_style);
    }
}
