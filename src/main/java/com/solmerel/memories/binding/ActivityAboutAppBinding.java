/*
 * Binds the activity_about_app layout to typed, final references for seven of its views, so
 * callers reach them as fields instead of looking them up. Callers get an instance from one of the
 * static inflate or bind methods. The shorter overloads fill in DataBindingUtil's default
 * component and forward to the longer ones. The longer ones hand the layout id to ViewDataBinding,
 * which does the actual inflation or binding. The constructor only stores the views it receives
 * and passes the root and local field count up to ViewDataBinding.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomHorizontalItemView itemView;

  @NonNull
  public final View mainView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainView, TextView titleText, MaterialButton actionButton,
      CustomHorizontalItemView itemView, LinearLayout container, TextView subtitleText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemView = itemView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.versionText = versionText;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the result has no parent and is not attached to
    // anything.
    return ActivityAboutAppBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityAboutAppBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false create the view without a parent, leaving the caller to
    // place binding.getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return ActivityAboutAppBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells ViewDataBinding which layout that
    // view is expected to come from.
    return (ActivityAboutAppBinding)ViewDataBinding.bind(component, view, R.layout.activity_about_app);
  }
}
