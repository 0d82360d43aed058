/*
 * Gives typed access to the views of the custom_sacrifice_message_item layout, and creates
 * instances either by inflating that layout or by binding to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both
 * bind overloads end in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the found views to the
 * protected constructor, which keeps them in final fields so callers read them directly instead of
 * searching the view tree.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CustomSacrificeMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  protected CustomSacrificeMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RoundedImageView avatarImage, TextView nameText,
      TextView timeText, TextView contentText, View divider) {
    // The parent constructor runs first, receiving the binding component, the root view and the
    // count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.divider = divider;
  }

  @NonNull
  public static CustomSacrificeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSacrificeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSacrificeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<CustomSacrificeMessageItemBinding>inflateInternal(inflater, R.layout.custom_sacrifice_message_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomSacrificeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSacrificeMessageItemBinding>inflateInternal(inflater, R.layout.custom_sacrifice_message_item, null, false, component);
  }

  public static CustomSacrificeMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSacrificeMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose binding was made from custom_sacrifice_message_item; a binding
    // of another type makes it throw ClassCastException.
    return (CustomSacrificeMessageItemBinding)bind(component, view, R.layout.custom_sacrifice_message_item);
  }
}
