/*
 * Binds the activity_remind layout, which combines a CalendarLayout and CalendarView from the
 * haibin calendar library with an icon, a NestedScrollView, a RecyclerView and a
 * SmartRefreshLayout. Two bindable variables, a layout manager and a RemindAdapter, are handed in
 * through abstract setters after the binding is created, and a concrete subclass applies them.
 * Factory methods either inflate the layout through inflateInternal or wrap views already present
 * via ViewDataBinding.bind.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.RemindAdapter;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RemindBinding2 extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Any RecyclerView.LayoutManager subtype is accepted; null until set.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected RemindAdapter adapter;

  /**
   * Stores the six views passed in, so each field names exactly one view for the lifetime of the
   * binding.
   */
  protected RemindBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, ImageView icon,
      NestedScrollView scrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.icon = icon;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so the subclass decides whether the list is updated at once or on the next binding
   * pass.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Abstract, with the same deferral as setLayoutManager.
   */
  public abstract void setAdapter(@Nullable RemindAdapter adapter);

  @Nullable
  public RemindAdapter getAdapter() {
    return adapter;
  }

  /**
   * Falls into the two-argument overload with the default component, so the tree is created
   * without a parent.
   */
  @NonNull
  public static RemindBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemindBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the non-bind paths: every inflate overload reaches this call with
    // R.layout.activity_remind.
    return ViewDataBinding.<RemindBinding2>inflateInternal(inflater, R.layout.activity_remind, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemindBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemindBinding2>inflateInternal(inflater, R.layout.activity_remind, null, false, component);
  }

  @NonNull
  public static RemindBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RemindBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind for this layout is cast to RemindBinding2 before returning.
   */
  @Deprecated
  public static RemindBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (RemindBinding2) ViewDataBinding.bind(component, view, R.layout.activity_remind);
  }
}
