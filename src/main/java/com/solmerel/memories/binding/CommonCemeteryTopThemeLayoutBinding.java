/*
 * Gives typed access to six views of the common_cemetery_top_theme_layout layout: a cover image, a
 * container, a header, a recycler view, a title text and a divider. It declares no bindable
 * variables, so it only locates views. inflate builds the layout and bind wraps an existing one,
 * and each public overload supplies DataBindingUtil's default component before delegating to its
 * deprecated counterpart.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class CommonCemeteryTopThemeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The parameters come in a different order from the field declarations (recyclerView before
   * header). Callers pass views by position, so this list is the order that must be matched.
   */
  protected CommonCemeteryTopThemeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, LinearLayout container, RecyclerView recyclerView,
      RelativeLayout header, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.container = container;
    this.recyclerView = recyclerView;
    this.header = header;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static CommonCemeteryTopThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonCemeteryTopThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCemeteryTopThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_theme_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonCemeteryTopThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_theme_layout, null, false, component);
  }

  public static CommonCemeteryTopThemeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCemeteryTopThemeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonCemeteryTopThemeLayoutBinding)bind(component, view, R.layout.common_cemetery_top_theme_layout);
  }
}
