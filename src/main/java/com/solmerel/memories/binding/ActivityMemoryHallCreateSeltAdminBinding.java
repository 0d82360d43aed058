/*
 * Gives typed access to views of the activity_memory_hall_create_selt_admin layout, among them an
 * IndexBar, a SideBar, a RecyclerView and a plain divider View. It declares no bindable
 * properties, so its only job is to hold the view references that the constructor sets once.
 * Instances come from the static inflate methods or from bind on an existing root.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;

public abstract class ActivityMemoryHallCreateSeltAdminBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final IndexBar indexBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final SideBar sideBar;

  @androidx.annotation.NonNull
  public final TextView textViewH;

  @androidx.annotation.NonNull
  public final TextView textViewI;

  /**
   * The view arguments are assigned by position. dividerView is typed as a plain View, so the
   * compiler accepts any view type in that slot.
   */
  protected ActivityMemoryHallCreateSeltAdminBinding(Object _bindingComponent,
      View _root, int _localFieldCount, IndexBar indexBar,
      RecyclerView recyclerView, View dividerView, SideBar sideBar, TextView textViewH,
      TextView textViewI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.sideBar = sideBar;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
  }

  /**
   * Inflates with no parent and no attachment, using the default DataBindingComponent. The caller
   * must add the returned root to a window or container.
   */
  @androidx.annotation.NonNull
  public static ActivityMemoryHallCreateSeltAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMemoryHallCreateSeltAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memory_hall_create_selt_admin, null, false, component);
  }

  /**
   * If attachToParent is true, the root is added to parent. If it is false, parent only supplies
   * the root's layout parameters.
   */
  @androidx.annotation.NonNull
  public static ActivityMemoryHallCreateSeltAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMemoryHallCreateSeltAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memory_hall_create_selt_admin, parent, attachToParent, component);
  }

  /**
   * The view must be the root of activity_memory_hall_create_selt_admin, because the lookup is
   * keyed by that layout id and the result is cast to this class.
   */
  public static ActivityMemoryHallCreateSeltAdminBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoryHallCreateSeltAdminBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityMemoryHallCreateSeltAdminBinding)bind(component, view, R.layout.activity_memory_hall_create_selt_admin);
  }
}
