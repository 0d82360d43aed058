/*
 * Exposes the views of the activity_vip_detail layout: a rounded avatar, a cover image, a price
 * label and a buy button. Instances come from the inflate or bind overloads. The shorter overloads
 * supply DataBindingUtil's default component, and the deepest ones call ViewDataBinding with the
 * activity_vip_detail layout id. No bindable variables are declared, so the price, the images and
 * the click handling are all set on these view fields directly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityVipDetailBinding extends ViewDataBinding {
  /**
   * A RoundedImageView from the makeramen library rather than a plain ImageView, so the rounding
   * comes from the view class itself.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatButton buyButton;

  protected ActivityVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ImageView coverImage, TextView priceText,
      AppCompatButton buyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.buyButton = buyButton;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false, leaving the caller to set the root as
    // content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_detail, null, false, component);
  }

  public static ActivityVipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_vip_detail);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and inflate(LayoutInflater) differ
    // only in parent handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_detail, root, attachToRoot, component);
  }
}
