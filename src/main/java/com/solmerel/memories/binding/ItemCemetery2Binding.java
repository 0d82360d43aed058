/*
 * Binding base for R.layout.item_cemetery2 with four views: a rounded avatar, an icon and two text
 * views, held as final fields that the constructor sets once. It declares no bindable variables,
 * so callers fill these views directly. An instance comes from inflate, which creates the views,
 * or from bind, which wraps a view already inflated from the same layout.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCemetery2Binding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  /**
   * The parameters are positional, so a subclass passing the two TextViews in the wrong order
   * would still compile but swap nameText and dateText.
   */
  protected ItemCemetery2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ImageView icon, TextView nameText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.icon = icon;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @NonNull
  public static ItemCemetery2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCemetery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the root that parent's layout params without
    // adding it, so the container that owns the item can attach it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCemetery2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the class generated for item_cemetery2 extends this type.
    return (ItemCemetery2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cemetery2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCemetery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root returns a detached item with no parent layout params.
    return (ItemCemetery2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cemetery2, null, false, component);
  }

  public static ItemCemetery2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCemetery2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_cemetery2.
    return (ItemCemetery2Binding)bind(component, view, R.layout.item_cemetery2);
  }
}
