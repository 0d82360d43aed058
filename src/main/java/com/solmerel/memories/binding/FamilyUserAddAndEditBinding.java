/*
 * Exposes the widgets of the activity_family_user_add_and_edit layout as final fields and holds
 * one bindable click listener that the layout's expressions can read. A caller gets an instance
 * from one of the static inflate or bind overloads, then calls setClick, which a concrete subclass
 * implements. Every overload resolves to inflateInternal or bind with the same layout id. The
 * default binding component is used when none is passed. Unlike the sibling bindings, the
 * component-taking variants here share the names inflate and bind, so only the argument types pick
 * which one runs.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FamilyUserAddAndEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final Switch switchFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRelation;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final Switch switchSecond;

  @NonNull
  public final TextView textLabelOne;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelFour;

  @NonNull
  public final TextView textLabelFive;

  @NonNull
  public final TextView textLabelSix;

  @NonNull
  public final TextView textLabelSeven;

  @NonNull
  public final TextView textLabelEight;

  @NonNull
  public final RoundedImageView avatarImage;

  /** Section shown only when adding a member (hidden in edit mode). */
  @NonNull
  public final LinearLayout layoutFourth;

  @Bindable
  protected android.view.View.OnClickListener click;

  /**
   * Receives every widget already found in the inflated tree, in a fixed parameter order the
   * subclass must follow. Many parameters share a type, five EditTexts and eight TextViews, so a
   * swapped argument would still compile and wire the wrong widget to a field.
   */
  protected FamilyUserAddAndEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, Switch switchFirst, LinearLayout layoutSecond, EditText editName,
      EditText editPhone, EditText editRelation, EditText editAddress, EditText editRemark,
      View dividerView, LinearLayout layoutThird, Switch switchSecond, TextView textLabelOne,
      TextView textLabelTwo, TextView textLabelThree, TextView textLabelFour,
      TextView textLabelFive, TextView textLabelSix, TextView textLabelSeven, TextView textLabelEight,
      RoundedImageView avatarImage, LinearLayout layoutFourth) {
    // The base constructor must run first, so the binding state exists before the twenty-one
    // widget references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.switchFirst = switchFirst;
    this.layoutSecond = layoutSecond;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editRelation = editRelation;
    this.editAddress = editAddress;
    this.editRemark = editRemark;
    this.dividerView = dividerView;
    this.layoutThird = layoutThird;
    this.switchSecond = switchSecond;
    this.textLabelOne = textLabelOne;
    this.textLabelTwo = textLabelTwo;
    this.textLabelThree = textLabelThree;
    this.textLabelFour = textLabelFour;
    this.textLabelFive = textLabelFive;
    this.textLabelSix = textLabelSix;
    this.textLabelSeven = textLabelSeven;
    this.textLabelEight = textLabelEight;
    this.avatarImage = avatarImage;
    this.layoutFourth = layoutFourth;
  }

  /**
   * Abstract here. The concrete subclass decides how the listener is stored and how it reaches the
   * views in the layout.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns only what the last setClick stored. It is null if the listener was never set.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }

  /**
   * Delegates to the four-argument overload. With several methods named inflate, the argument
   * lists choose the target: root and attachToRoot lead here, while a lone component leads to the
   * two-argument overload.
   */
  @NonNull
  public static FamilyUserAddAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form. That form supplies the default component
   * itself, so callers only pass a component when they need a non-default one.
   */
  @NonNull
  @Deprecated
  public static FamilyUserAddAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_family_user_add_and_edit, root, attachToRoot, component);
  }

  /**
   * Amounts to inflating with a null parent and attachToRoot false. The returned view carries no
   * parent layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static FamilyUserAddAndEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyUserAddAndEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_family_user_add_and_edit, null, false, component);
  }

  /**
   * The view must have been inflated from activity_family_user_add_and_edit, because the binding
   * returned for that layout id is cast to this type.
   */
  public static FamilyUserAddAndEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two-argument bind is the deprecated variant. Most callers use the one-argument form, which
   * fills in the default component.
   */
  @Deprecated
  public static FamilyUserAddAndEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FamilyUserAddAndEditBinding)bind(component, view, R.layout.activity_family_user_add_and_edit);
  }
}
