/*
 * Gives typed access to fifteen views of activity_vip_special_zone, a mix of TextView and
 * ImageView plus one RoundedImageView, with no bindable variables. A concrete subclass passes the
 * views, in parameter order, to the protected constructor, which keeps each in a final field. The
 * static inflate and bind overloads produce the binding from activity_vip_special_zone, using
 * DataBindingUtil's default component when none is given.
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

public abstract class VipSpecialZoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  /**
   * Declared as RoundedImageView, unlike avatarImage, which is a plain ImageView.
   */
  @NonNull
  public final RoundedImageView roundImage;

  /**
   * Many parameters share a type, nine TextViews and five ImageViews, so a caller that swaps two
   * of them still compiles but fills the wrong fields; the order here is the contract.
   */
  protected VipSpecialZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView timeText, TextView nameText,
      ImageView avatarImage, ImageView coverImage, ImageView iconImage, ImageView badgeImage,
      TextView priceText, ImageView arrowImage, TextView countText, TextView labelText,
      TextView statusText, TextView tagText, RoundedImageView roundImage) {
    // Runs first, handing the component, root and observed field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.arrowImage = arrowImage;
    this.countText = countText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.roundImage = roundImage;
  }

  @NonNull
  public static VipSpecialZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSpecialZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSpecialZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot is ignored and the tree gets no parent layout
    // parameters.
    return ViewDataBinding.<VipSpecialZoneBinding>inflateInternal(inflater, R.layout.activity_vip_special_zone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipSpecialZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, and attachToRoot false.
    return ViewDataBinding.<VipSpecialZoneBinding>inflateInternal(inflater, R.layout.activity_vip_special_zone, null, false, component);
  }

  public static VipSpecialZoneBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSpecialZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view belongs to another binding type.
    return (VipSpecialZoneBinding)bind(component, view, R.layout.activity_vip_special_zone);
  }
}
