/*
 * Binds R.layout.fragment_detail to a single DetailViewModel variable and declares no view fields,
 * so callers reach the views only through getRoot(). The inflate overloads create the tree from
 * the layout and the bind overloads wrap an existing one. All of them delegate to ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() when no component is supplied.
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

import com.solmerel.memories.R;
import com.solmerel.memories.ui.recycler_single_network.detail.DetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  /**
   * Observable view model slot. It starts null and is changed only through the abstract
   * setViewModel.
   */
  @Bindable
  protected DetailViewModel viewModel;

  /**
   * Takes no view arguments because the class holds no view fields, and it only initialises the
   * ViewDataBinding base.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the implementing subclass decides how the view model, or null, is applied to the
   * layout.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * Inflates with no parent and attachToRoot false via the default component, so the fragment must
   * return or attach getRoot() itself.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  /**
   * Chains to the deprecated four-argument form, filling in the default component.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * Wraps an existing fragment_detail view tree with the default component.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_detail);
  }
}
