/*
 * Gives typed access to six views of the activity_merge_memorial_hall layout: a title, two icons,
 * a list, a SideBar and a letterHint text. Unlike the other bindings here it declares no bindable
 * variables, so it has no setters or getters; callers work on the views directly after creating
 * the binding. Creation goes through inflate, which ends in inflateInternal with this layout id,
 * or bind, which wraps an existing view.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.SideBar;

public abstract class MergeMemorialHallBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView letterHint;

  /**
   * Only copies the given views into final fields; no listeners or data are attached here.
   */
  protected MergeMemorialHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView,
      SideBar sideBar, TextView letterHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.letterHint = letterHint;
  }

  /**
   * Default component, null parent and attachToRoot false, via the two-argument overload.
   */
  @NonNull
  public static MergeMemorialHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeMemorialHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeMemorialHallBinding>inflateInternal(inflater, R.layout.activity_merge_memorial_hall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MergeMemorialHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through to inflateInternal; the root is fixed to null and
    // attachToRoot to false.
    return ViewDataBinding.<MergeMemorialHallBinding>inflateInternal(inflater, R.layout.activity_merge_memorial_hall, null, false, component);
  }

  @NonNull
  public static MergeMemorialHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to views that are already inflated with the default component, instead of inflating
   * again.
   */
  public static MergeMemorialHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeMemorialHallBinding bind(@NonNull View view, @Nullable Object component) {
    return (MergeMemorialHallBinding) ViewDataBinding.bind(component, view, R.layout.activity_merge_memorial_hall);
  }
}
