/*
 * Holds typed references to the cancel and confirm text views of one layout resource, plus static
 * factories that inflate that layout or bind an existing view of it. Every factory ends in
 * ViewDataBinding's bind or inflateInternal with the same layout id. The overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly.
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

/**
 * Declares no bindable variables, so it carries only the two view references; being abstract, a
 * concrete subclass is what actually gets instantiated.
 */
public abstract class ActivityAccountLogOutDefineTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * The views arrive already resolved and are only stored here; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityAccountLogOutDefineTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Deprecated
  public static ActivityAccountLogOutDefineTwoBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes root came from this same layout, because bind is keyed only by the layout
    // id passed here.
    return (ActivityAccountLogOutDefineTwoBinding)bind(component, root, R.layout.activity_account_log_out_define_two);
  }

  @Deprecated
  public static @NonNull ActivityAccountLogOutDefineTwoBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, so the caller has
    // to add the root view to a container itself.
    return inflateInternal(inflater, R.layout.activity_account_log_out_define_two, null, false, component);
  }

  @Deprecated
  public static @NonNull ActivityAccountLogOutDefineTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_account_log_out_define_two, root, attachToRoot, component);
  }

  public static ActivityAccountLogOutDefineTwoBinding bindView(@NonNull View root) {
    // getDefaultComponent is nullable, so this passes null whenever no default component has been
    // set.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivityAccountLogOutDefineTwoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivityAccountLogOutDefineTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
