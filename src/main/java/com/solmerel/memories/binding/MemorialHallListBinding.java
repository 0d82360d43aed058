/*
 * Binds the memorial hall list screen, a RecyclerView inside a SmartRefreshLayout. It carries two
 * layout variables, a MemorialHallAdapter and a LinearLayoutManager, which a subclass applies
 * through the abstract setters. Instances are made by inflating
 * R.layout.activity_memorial_hall_list or by binding an existing view, and the short overloads
 * forward the default binding component.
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
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MemorialHallListBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MemorialHallAdapter mAdapter;

  @Bindable
  protected LinearLayoutManager mLayoutManager;

  protected MemorialHallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MemorialHallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemorialHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemorialHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MemorialHallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_list, null, false, component);
  }

  public static MemorialHallListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemorialHallListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemorialHallListBinding)bind(component, view, R.layout.activity_memorial_hall_list);
  }

  /**
   * Abstract, so the subclass decides how the adapter reaches recyclerView, and the annotation
   * allows null.
   */
  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Only a LinearLayoutManager is accepted, so grid or staggered managers cannot be supplied
   * through this variable.
   */
  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    // Returns the stored field directly and does not ask recyclerView which manager it is actually
    // using.
    return mLayoutManager;
  }
}
