/*
 * Exposes the FrameLayout container and the PageBottomTabLayout of R.layout.activity_tab_bar, plus
 * one bindable variable typed as BaseViewModelMVVM. Every inflate overload creates the tree from
 * that layout, and every bind overload wraps an existing tree; all of them finish in
 * ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * variable is read through getViewModel and written only through the abstract setViewModel.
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
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PageBottomTabLayout tabLayout;

  /**
   * Observable view model slot typed as BaseViewModelMVVM. It is null until assigned, so
   * getViewModel can return null.
   */
  @Bindable
  protected BaseViewModelMVVM viewModel;

  /**
   * Stores the two views once the ViewDataBinding base has received the component, root and local
   * field count.
   */
  protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, PageBottomTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so a concrete subclass decides what happens when a new view model or null arrives.
   */
  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

  /**
   * Inflates with no parent, attachToRoot false and the default component, so the returned root
   * still has to be attached.
   */
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  /**
   * Uses the default component while letting the caller choose the parent and whether to attach.
   */
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  /**
   * Wraps an existing activity_tab_bar view tree instead of inflating a new one.
   */
  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTabBarBinding)ViewDataBinding.bind(component, view, R.layout.activity_tab_bar);
  }
}
