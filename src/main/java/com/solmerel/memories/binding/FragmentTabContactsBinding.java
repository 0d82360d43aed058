/*
 * Declares the binding base class for the fragment_tab_contacts layout. It exposes as final fields
 * a title, an included toolbar binding, an index bar, a refresh layout, a recycler view, the root
 * and a side bar, plus a bindable view model. Each static bind and inflate overload fills in the
 * default binding component, then funnels to ViewDataBinding's bind or inflateInternal with that
 * layout id and casts the result. A subclass supplies setViewModel and the rebinding logic.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabContactsBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    /**
     * An included layout's own binding, so the toolbar's views are reached through titleBar's
     * fields rather than directly.
     */
    @NonNull
    public final CommonToolbarBinding titleBar;

    @NonNull
    public final IndexBar indexBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SideBar sideBar;

    @Bindable
    protected BaseViewModelMVVM viewModel;

    protected FragmentTabContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView tvTitle, CommonToolbarBinding titleBar, IndexBar indexBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout rootLayout, SideBar sideBar) {
        // The local field count is passed through to ViewDataBinding, which sizes its
        // observed-field tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.titleBar = titleBar;
        this.indexBar = indexBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.sideBar = sideBar;
    }

    public static FragmentTabContactsBinding bind(@NonNull View view) {
        // Uses the component set globally through DataBindingUtil, which is null when none was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built, and the cast assumes the view came
        // from fragment_tab_contacts.
        return (FragmentTabContactsBinding) bind(component, view, R.layout.fragment_tab_contacts);
    }

    @NonNull
    public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params, and the caller must
        // add the root itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentTabContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_contacts, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTabContactsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false, component);
    }

    public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

    @Nullable
    public BaseViewModelMVVM getViewModel() {
        return viewModel;
    }
}
