/*
 * Wraps the activity_new_friends layout, which exposes a single list view and three bindable
 * values: a NewFriendsAdapter, a LinearLayoutManager and a view model. The view model is typed as
 * BaseViewModelMVVM, so any subclass of it can be bound. Factories route through ViewDataBinding
 * with this layout. The abstract setters are implemented by the concrete subclass, and each getter
 * returns the field as last stored, or null before assignment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.NewFriendsAdapter;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;

public abstract class ActivityNewFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NewFriendsAdapter adapter;

  @Bindable
  protected LinearLayoutManager layoutManager;

  /**
   * Declared with the base view-model type, so a caller can pass any BaseViewModelMVVM subclass;
   * the getter then returns only that base type, and a cast is needed to reach subclass members.
   */
  @Bindable
  protected BaseViewModelMVVM viewModel;

  protected ActivityNewFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // Only the RecyclerView is resolved from the layout; the bindable fields stay null until their
    // setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable NewFriendsAdapter adapter);

  @Nullable
  public NewFriendsAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

  @Nullable
  public BaseViewModelMVVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged; the non-deprecated overload passes the
    // default component.
    return ViewDataBinding.<ActivityNewFriendsBinding>inflateInternal(inflater, R.layout.activity_new_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached on return.
    return ViewDataBinding.<ActivityNewFriendsBinding>inflateInternal(inflater, R.layout.activity_new_friends, null, false, component);
  }

  public static ActivityNewFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that this layout id yields, so the view must come from
    // activity_new_friends.
    return (ActivityNewFriendsBinding)bind(component, view, R.layout.activity_new_friends);
  }
}
