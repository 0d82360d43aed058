/*
 * Exposes a refreshable container and two text views from the activity_memorial_hall_manager
 * layout. It also exposes two bindable values: a MemorialHallAdapter2 and a LinearLayoutManager.
 * The class holds no RecyclerView reference, so callers hand the adapter and manager over through
 * setAdapter and setLayoutManager rather than setting them on a view. Every factory inflates or
 * binds the same layout resource. The getters read back the protected fields that the concrete
 * subclass writes, and they return null until a setter has run.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMemorialHallManagerBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @Bindable
  protected MemorialHallAdapter2 adapter;

  /**
   * Restricted to LinearLayoutManager, so passing a grid or staggered manager is a compile error
   * here.
   */
  @Bindable
  protected LinearLayoutManager layoutManager;

  protected ActivityMemorialHallManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, TextView textTitle,
      TextView textSubtitle) {
    // Only three views are kept. The two TextView parameters share a type, so the title must come
    // before the subtitle or they silently swap.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  public abstract void setAdapter(@Nullable MemorialHallAdapter2 adapter);

  @Nullable
  public MemorialHallAdapter2 getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @NonNull
  public static ActivityMemorialHallManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorialHallManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares the layout id with the other overloads, so every factory yields the same view tree.
    return ViewDataBinding.<ActivityMemorialHallManagerBinding>inflateInternal(inflater, R.layout.activity_memorial_hall_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorialHallManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorialHallManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the caller decides where it goes.
    return ViewDataBinding.<ActivityMemorialHallManagerBinding>inflateInternal(inflater, R.layout.activity_memorial_hall_manager, null, false, component);
  }

  public static ActivityMemorialHallManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorialHallManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_memorial_hall_manager.
    return (ActivityMemorialHallManagerBinding)bind(component, view, R.layout.activity_memorial_hall_manager);
  }
}
