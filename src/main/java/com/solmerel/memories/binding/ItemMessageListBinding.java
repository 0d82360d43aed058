/*
 * Gives typed access to the views of the item_message_list layout: a ConstraintLayout root and
 * twelve child views for the avatar, name, time, preview, counts, status and icons. It declares no
 * bindable variables, so the class only locates views. inflate builds a fresh row and bind wraps a
 * row that is already inflated. The public overloads fetch the default binding component and
 * forward to deprecated overloads.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Thirteen views arrive by position in an order unlike the field declarations. Several share a
   * type (six TextViews, four ImageViews, two RelativeLayouts), so a misordered call still
   * compiles but binds the wrong views; match this parameter list exactly.
   */
  protected ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText,
      RelativeLayout contentLayout, TextView timeText, ImageView badgeImage, TextView previewText,
      ImageView muteImage, RelativeLayout statusLayout, ImageView iconImage, TextView countText,
      TextView dateText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.badgeImage = badgeImage;
    this.previewText = previewText;
    this.muteImage = muteImage;
    this.statusLayout = statusLayout;
    this.iconImage = iconImage;
    this.countText = countText;
    this.dateText = dateText;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the list as root with attachToRoot false, so the XML layout parameters
    // are resolved without adding the row to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, null, false, component);
  }

  public static ItemMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; view should be the root of
    // an item_message_list layout.
    return (ItemMessageListBinding)bind(component, view, R.layout.item_message_list);
  }
}
