/*
 * Holds the views of the activity_remind_item layout: title, time, repeat, content, date and
 * status labels plus an enable switch. Instances are made through inflate or bind. The overloads
 * that omit a component fetch DataBindingUtil's default one and delegate, and the deepest ones
 * call ViewDataBinding with the activity_remind_item layout id. No bindable variables exist, so
 * callers fill the labels and read the switch directly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityRemindItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * A plain android.widget.Switch whose checked state is not bound to any variable here, so
   * callers set it and register any change listener themselves.
   */
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  protected ActivityRemindItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView timeText, Switch enableSwitch, TextView repeatText,
      TextView contentText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.timeText = timeText;
    this.enableSwitch = enableSwitch;
    this.repeatText = repeatText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @NonNull
  public static ActivityRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_remind_item, null, false, component);
  }

  public static ActivityRemindItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemindItemBinding)ViewDataBinding.bind(component, view, R.layout.activity_remind_item);
  }

  @NonNull
  public static ActivityRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the row's parent with attachToRoot false, so layout parameters come from
    // the parent while the adapter attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_remind_item, root, attachToRoot, component);
  }
}
