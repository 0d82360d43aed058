/*
 * Binds the visitor record item layout, whose only exposed view is a FrameLayout root, to three
 * bindable variables: an Item, a MemorialHallViewModel and an Integer position. The setters are
 * abstract and left to a subclass, the getters return the stored fields, and all three values are
 * null until set. The static inflate and bind overloads resolve to R.layout.item_visitor_record,
 * filling in DataBindingUtil's default component when none is given.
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
import com.solmerel.memories.bean.Item;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;

public abstract class ItemVisitorRecordBinding extends ViewDataBinding {
  @Bindable
  protected Item item;

  @Bindable
  protected MemorialHallViewModel viewModel;

  /**
   * A boxed Integer, so it is null until a position is set. Code that unboxes it must check for
   * null first, or it will throw NullPointerException.
   */
  @Bindable
  protected Integer position;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Only frameRoot is received here. The three variables are filled later through the setters.
   */
  protected ItemVisitorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return item;
  }

  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  @Nullable
  public MemorialHallViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorRecordBinding>inflateInternal(inflater, R.layout.item_visitor_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitorRecordBinding>inflateInternal(inflater, R.layout.item_visitor_record, null, false, component);
  }

  public static ItemVisitorRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitorRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for R.layout.item_visitor_record to this
    // type.
    return (ItemVisitorRecordBinding)bind(component, view, R.layout.item_visitor_record);
  }
}
