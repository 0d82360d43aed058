/*
 * Abstract binding for the sacrifice history item layout, exposing its three text views and
 * offering static factories. Each bind or inflate overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls the base class's bind or inflateInternal with this layout's resource id and casts the
 * result. The cast only holds when the view or inflated layout really is this item layout.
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

import com.solmerel.memories.R;

public abstract class CustomSacrificeHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
   */
  protected CustomSacrificeHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Binds a view that is already inflated; the view must come from custom_sacrifice_history_item.
   */
  public static CustomSacrificeHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSacrificeHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomSacrificeHistoryItemBinding)bind(component, view, R.layout.custom_sacrifice_history_item);
  }

  @NonNull
  public static CustomSacrificeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSacrificeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSacrificeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (CustomSacrificeHistoryItemBinding)inflateInternal(inflater, R.layout.custom_sacrifice_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomSacrificeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no layout params from a parent and is
    // not attached.
    return (CustomSacrificeHistoryItemBinding)inflateInternal(inflater, R.layout.custom_sacrifice_history_item, null, false, component);
  }
}
