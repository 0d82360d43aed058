/*
 * Collects the views of the activity_memorial_hall_create_sel_person layout: a contact list, an
 * index bar, a side bar, a divider, and hint and empty-state labels. No bindable variables are
 * declared, so the class only stores the references handed to its constructor. The inflate and
 * bind overloads form a chain. In it, the shorter overloads supply DataBindingUtil's default
 * component, and the longest ones call ViewDataBinding with the
 * activity_memorial_hall_create_sel_person layout id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;

public abstract class ActivityMemorialHallCreateSelPersonBinding extends ViewDataBinding {
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final View divider;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView emptyText;

  /**
   * Each argument is stored unchanged in the matching final field, so the view references stay
   * fixed for the lifetime of the binding.
   */
  protected ActivityMemorialHallCreateSelPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndexBar indexBar, RecyclerView contactList, View divider,
      SideBar sideBar, TextView hintText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBar = indexBar;
    this.contactList = contactList;
    this.divider = divider;
    this.sideBar = sideBar;
    this.hintText = hintText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ActivityMemorialHallCreateSelPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorialHallCreateSelPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller adds the returned root
    // view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_create_sel_person, null, false, component);
  }

  public static ActivityMemorialHallCreateSelPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorialHallCreateSelPersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMemorialHallCreateSelPersonBinding)ViewDataBinding.bind(component, view, R.layout.activity_memorial_hall_create_sel_person);
  }

  @NonNull
  public static ActivityMemorialHallCreateSelPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when inflating into a container. Pass false for attachToRoot when the
    // container adds the view itself, so layout parameters still come from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorialHallCreateSelPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_create_sel_person, root, attachToRoot, component);
  }
}
