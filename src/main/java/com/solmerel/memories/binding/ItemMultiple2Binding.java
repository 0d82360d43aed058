/*
 * Declares the view fields and factory methods for the item_multiple2 layout: a button, two
 * images, a ConstraintLayout and a text view. The protected constructor stores the views that a
 * concrete subclass has already found. The inflate and bind overloads route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_multiple2, and use
 * DataBindingUtil.getDefaultComponent() when no component is given. No bindable variables are
 * declared.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemMultiple2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvItemText;

  /**
   * The local field count goes straight to ViewDataBinding; the five views are stored as final
   * fields and are never reassigned.
   */
  protected ItemMultiple2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView ivIcon, ImageView ivArrow, ConstraintLayout clItem,
      TextView tvItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.clItem = clItem;
    this.tvItemText = tvItemText;
  }

  @NonNull
  public static ItemMultiple2Binding inflate(@NonNull LayoutInflater inflater) {
    return ItemMultiple2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToParent false gives the item the parent's layout parameters
   * without adding it to the parent.
   */
  @NonNull
  public static ItemMultiple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ItemMultiple2Binding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiple2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ((ItemMultiple2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multiple2, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static ItemMultiple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters that the XML gives the root are not applied, as with
    // LayoutInflater.inflate(id, null).
    return ((ItemMultiple2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_multiple2, null, false, component));
  }

  public static ItemMultiple2Binding bind(@NonNull View view) {
    return ItemMultiple2Binding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiple2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultiple2Binding)ViewDataBinding.bind(component, view, R.layout.item_multiple2);
  }
}
