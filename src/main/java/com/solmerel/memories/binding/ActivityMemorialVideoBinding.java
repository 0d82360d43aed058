/*
 * Holds the Toolbar, RecyclerView and two TextViews of R.layout.activity_memorial_video, together
 * with two bindable variables: a MemorialVideoPhotoAdapter2 and a GridLayoutManager. The inflate
 * overloads create the view tree from that layout and the bind overloads wrap one that already
 * exists. Both hand off to ViewDataBinding and supply DataBindingUtil.getDefaultComponent() when
 * no component is given. Each variable is read through a getter and written only through an
 * abstract setter.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class ActivityMemorialVideoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Observable adapter variable. It holds the Java default null until something assigns it, and
   * getAdapter reports that value unchanged.
   */
  @Bindable
  protected com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2 adapter;

  /**
   * Observable layout manager variable. Like the adapter, it is null until assigned.
   */
  @Bindable
  protected GridLayoutManager layoutManager;

  /**
   * tvEmpty and tvTitle are both TextViews, so exchanging those two arguments would compile but
   * give each field the other view.
   */
  protected ActivityMemorialVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, RecyclerView recyclerView, TextView tvEmpty,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2 getAdapter() {
    return adapter;
  }

  /**
   * Abstract: the concrete subclass decides how a new adapter, or null, is applied.
   */
  public abstract void setAdapter(@Nullable com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2 adapter);

  @Nullable
  public GridLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Abstract like setAdapter, and it can likewise receive null.
   */
  public abstract void setLayoutManager(@Nullable GridLayoutManager layoutManager);

  /**
   * Inflates with no parent and attachToRoot false, using the default component, so the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMemorialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_video, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_memorial_video, using the default component.
   */
  public static ActivityMemorialVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorialVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemorialVideoBinding)ViewDataBinding.bind(component, view, R.layout.activity_memorial_video);
  }
}
