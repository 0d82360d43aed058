/*
 * Wraps the fragment_home_left_tab layout, which holds a single RecyclerView, and carries two
 * bindable values: a WishLatterAdapter and a HomeViewModel. The view reference is fixed in the
 * constructor. The bindable values live in protected fields that the getters read, and they are
 * written only through abstract setters that a concrete subclass must implement. The public
 * inflate and bind overloads pass DataBindingUtil's default component to deprecated ones that take
 * it explicitly.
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
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;

public abstract class FragmentHomeLeftTabBinding extends ViewDataBinding {
  /**
   * Protected, so a subclass implementing setAdapter can assign it; it stays null here until then.
   */
  @Bindable
  protected WishLatterAdapter adapter;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeViewModel viewModel;

  protected FragmentHomeLeftTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeLeftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLeftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLeftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_left_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLeftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_left_tab, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view is expected to come from
   * fragment_home_left_tab, since that layout id is passed through.
   */
  public static FragmentHomeLeftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLeftTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeLeftTabBinding)bind(component, view, R.layout.fragment_home_left_tab);
  }

  @Nullable
  public WishLatterAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so storing the adapter and any rebind request belong to the implementing subclass.
   */
  public abstract void setAdapter(@Nullable WishLatterAdapter adapter);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
