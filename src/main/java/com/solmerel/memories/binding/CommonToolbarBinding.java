/*
 * Holds direct references to the views of the common_toolbar layout and offers static ways to
 * create them, either by inflating that layout or by wrapping a view tree that already exists.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.common_toolbar, and
 * every bind overload ends in ViewDataBinding.bind with the same id, so the two paths differ only
 * in where the views come from. The icon view can be reached under two field names.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  /**
   * Each view reference is stored once and the fields are final, so an instance never switches to
   * a different view later; _localFieldCount goes to the superclass unchanged.
   */
  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout layout, View divider, ImageView icon, TextView titleText,
      TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layout = layout;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
    this.rightText = rightText;
    // rightImage gets the same object as icon, not a separate view, so an image, visibility or
    // listener set through one field shows through the other.
    this.rightImage = icon;
  }

  /** The right icon (toolbarRightIcon) under the name ContactsTabFragment uses. */
  @NonNull
  public final ImageView rightImage;

  /**
   * Picks the default binding component and then falls into the two-argument overload, which
   * inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, null, false, component);
  }

  /**
   * Fills in the default component and delegates to the four-argument overload, so this and that
   * one inflate the same layout the same way.
   */
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views that were already inflated instead of creating new ones.
   */
  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonToolbarBinding) ViewDataBinding.bind(component, view, R.layout.common_toolbar);
  }
}
