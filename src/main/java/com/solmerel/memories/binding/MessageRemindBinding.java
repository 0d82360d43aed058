/*
 * Binds the activity_message_remind layout and exposes its two platform Switch widgets, a
 * SwitchButton from the com.suke widget library and a title TextView. There are no bindable
 * properties, so callers read and set the toggles directly through these fields. All static
 * factories end in inflateInternal or bind with the same layout id. The default binding component
 * is used unless one is passed.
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
import com.suke.widget.SwitchButton;

public abstract class MessageRemindBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchFirst;

  @NonNull
  public final Switch switchSecond;

  /**
   * A different class from the two platform Switch fields. Its state and listeners are handled
   * through that library's own API, not through Switch methods.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView textTitle;

  /**
   * The two Switch parameters are adjacent and of the same type, so swapping them would compile
   * but exchange the fields.
   */
  protected MessageRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchFirst, Switch switchSecond, SwitchButton switchButton, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchButton = switchButton;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static MessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageRemindBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_message_remind, root, attachToRoot, component);
  }

  @NonNull
  public static MessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageRemindBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_message_remind, null, false, component);
  }

  /**
   * The view must have been inflated from activity_message_remind for the cast of the returned
   * binding to succeed.
   */
  public static MessageRemindBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageRemindBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (MessageRemindBinding)bind(component, view, R.layout.activity_message_remind);
  }
}
