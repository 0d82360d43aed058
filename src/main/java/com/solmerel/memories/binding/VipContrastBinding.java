/*
 * Gives typed access to eleven views of the activity_vip_contrast layout: three icons, two linear
 * layouts and six text views. It declares no bindable variables, so callers fill the views
 * directly rather than through setters. Instances are created by inflating the layout through
 * inflateInternal or by binding an already inflated view; each overload with fewer arguments fills
 * in the default component or a null root and delegates.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class VipContrastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * Same-typed arguments (three ImageViews, six TextViews) are told apart only by position, so
   * their order must match the fields assigned below.
   */
  protected VipContrastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, LinearLayout layout1, LinearLayout layout2,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  /**
   * Delegates with the default component; the resulting tree has no parent.
   */
  @NonNull
  public static VipContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // End point for the four-argument path; the root and attachToRoot pass through unchanged.
    return ViewDataBinding.<VipContrastBinding>inflateInternal(inflater, R.layout.activity_vip_contrast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipContrastBinding>inflateInternal(inflater, R.layout.activity_vip_contrast, null, false, component);
  }

  @NonNull
  public static VipContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds existing views with the default component rather than inflating new ones.
   */
  public static VipContrastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipContrastBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to VipContrastBinding.
    return (VipContrastBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_contrast);
  }
}
