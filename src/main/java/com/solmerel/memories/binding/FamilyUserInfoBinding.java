/*
 * Exposes the views of the family member info screen, including four CustomHorizontalItemView
 * rows, avatar frames, a toggle Switch and text fields for name, phone, relation, birthday and
 * note, and carries one bindable click listener variable. Instances come from the static inflate
 * and bind factories over R.layout.activity_family_user_info, and each short overload forwards
 * with the default binding component. The listener is written through the abstract setClick, which
 * a subclass implements, and is read back through getClickListener.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FamilyUserInfoBinding extends ViewDataBinding {

  @NonNull public final CustomHorizontalItemView itemFirst;

  @NonNull public final CustomHorizontalItemView itemSecond;

  @NonNull public final CustomHorizontalItemView itemThird;

  @NonNull public final CustomHorizontalItemView itemFourth;

  @NonNull public final FrameLayout flFrame;

  @NonNull public final ImageView ivPhoto;

  @NonNull public final FrameLayout flAvatar;

  @NonNull public final LinearLayout llContainer;

  @NonNull public final TextView tvLabel;

  @NonNull public final Switch switchToggle;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvPhone;

  @NonNull public final TextView tvRelation;

  @NonNull public final TextView tvBirthday;

  @NonNull public final TextView tvNote;

  /**
   * ivAvatar is a RoundedImageView from the makeramen library and is a separate view from the
   * plain ImageView ivPhoto.
   */
  @NonNull public final RoundedImageView ivAvatar;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FamilyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHorizontalItemView itemFirst, CustomHorizontalItemView itemSecond,
      CustomHorizontalItemView itemThird, CustomHorizontalItemView itemFourth, FrameLayout flFrame,
      ImageView ivPhoto, FrameLayout flAvatar, LinearLayout llContainer, TextView tvLabel,
      Switch switchToggle, TextView tvName, TextView tvPhone, TextView tvRelation,
      TextView tvBirthday, TextView tvNote, RoundedImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.flFrame = flFrame;
    this.ivPhoto = ivPhoto;
    this.flAvatar = flAvatar;
    this.llContainer = llContainer;
    this.tvLabel = tvLabel;
    this.switchToggle = switchToggle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
    this.tvBirthday = tvBirthday;
    this.tvNote = tvNote;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static FamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false, and when attachToRoot is true
    // the inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FamilyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_user_info, null, false, component);
  }

  public static FamilyUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FamilyUserInfoBinding)bind(component, view, R.layout.activity_family_user_info);
  }

  /**
   * Abstract, so the implementing subclass decides how the listener is stored and applied to
   * views. The setter is named setClick but the getter is getClickListener, so a search by one
   * name misses the other.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns mClickListener as it currently stands, which is null until something assigns it.
    return mClickListener;
  }
}
