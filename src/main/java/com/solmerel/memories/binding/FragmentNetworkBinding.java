/*
 * Declares the typed face of the fragment_network layout: a RecyclerView and a SmartRefreshLayout
 * captured at construction, plus three bindable values (adapter, layout manager, view model).
 * Callers read these values through getters and write them through setters left abstract for a
 * subclass. The bind and inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_network and cast the result to
 * this type.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.recycler_single_network.NetWorkAdapter;
import com.solmerel.memories.ui.recycler_single_network.NetWorkViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNetworkBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    /**
     * The bindable fields are protected so the concrete subclass can store them and use them in
     * its bindings; all three start null.
     */
    @androidx.databinding.Bindable
    protected NetWorkAdapter adapter;

    @androidx.databinding.Bindable
    protected RecyclerView.LayoutManager layoutManager;

    @androidx.databinding.Bindable
    protected NetWorkViewModel viewModel;

    protected FragmentNetworkBinding(Object obj, View view, int i, RecyclerView recyclerView,
                                     SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        // refreshLayout is declared at the end of the class but, being final, must be assigned
        // here alongside recyclerView.
        this.refreshLayout = smartRefreshLayout;
    }

    public static FragmentNetworkBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNetworkBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Binds an already inflated view instead of inflating a new one.
        return (FragmentNetworkBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_network);
    }

    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z, @androidx.annotation.Nullable Object obj) {
        return (FragmentNetworkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_network, viewGroup, z, obj);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentNetworkBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object obj) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a container.
        return (FragmentNetworkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_network, null, false, obj);
    }

    @androidx.annotation.Nullable
    public NetWorkAdapter getAdapter() {
        return this.adapter;
    }

    @androidx.annotation.Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @androidx.annotation.Nullable
    public NetWorkViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setAdapter(@androidx.annotation.Nullable NetWorkAdapter netWorkAdapter);

    public abstract void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager layoutManager);

    public abstract void setViewModel(@androidx.annotation.Nullable NetWorkViewModel netWorkViewModel);

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
}
