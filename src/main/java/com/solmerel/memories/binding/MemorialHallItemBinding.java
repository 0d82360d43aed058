/*
 * Gives direct, typed access to the nineteen widgets of the activity_memorial_hall_item layout:
 * three ImageViews, three CustomOvalImageViews, seven TextViews and six container layouts. No
 * bindable property is declared, so whatever code fills these widgets reaches them through the
 * final fields rather than through properties of this class. Instances come from static inflate or
 * bind methods that all end in the base class with the same layout id. The default binding
 * component is used when none is given.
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

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public abstract class MemorialHallItemBinding extends ViewDataBinding {
  /**
   * Every widget field is final and assigned once in the constructor, so a binding keeps referring
   * to the same view objects for as long as it lives.
   */
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final CustomOvalImageView ovalImageFirst;

  @NonNull
  public final CustomOvalImageView ovalImageSecond;

  @NonNull
  public final CustomOvalImageView ovalImageThird;

  @NonNull
  public final RelativeLayout layoutSecondary;

  @NonNull
  public final RelativeLayout layoutTertiary;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final RelativeLayout layoutQuaternary;

  @NonNull
  public final RelativeLayout layoutQuinary;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * Receives the widgets in a fixed order that mixes types: ImageViews, then containers, the oval
   * images, more containers and TextViews. Several runs share a type, for example seven TextViews,
   * so a swapped argument would compile and silently point a field at the wrong view.
   */
  protected MemorialHallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayout layoutContainer,
      RelativeLayout layoutRelative, CustomOvalImageView ovalImageFirst,
      CustomOvalImageView ovalImageSecond, CustomOvalImageView ovalImageThird,
      RelativeLayout layoutSecondary, RelativeLayout layoutTertiary, TextView textFirst,
      TextView textSecond, RelativeLayout layoutQuaternary, RelativeLayout layoutQuinary,
      TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth,
      TextView textSeventh) {
    // The base constructor runs before any field is stored, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutContainer = layoutContainer;
    this.layoutRelative = layoutRelative;
    this.ovalImageFirst = ovalImageFirst;
    this.ovalImageSecond = ovalImageSecond;
    this.ovalImageThird = ovalImageThird;
    this.layoutSecondary = layoutSecondary;
    this.layoutTertiary = layoutTertiary;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.layoutQuaternary = layoutQuaternary;
    this.layoutQuinary = layoutQuinary;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  /**
   * Passing a parent with attachToRoot false gives the root view the parent's layout parameters
   * without adding it. That suits code that attaches the view later, such as a list container.
   */
  @NonNull
  public static MemorialHallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component. The non-deprecated overload above passes
   * the default one.
   */
  @NonNull
  @Deprecated
  public static MemorialHallItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_memorial_hall_item, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static MemorialHallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemorialHallItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_memorial_hall_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_memorial_hall_item, because the
   * binding returned for that layout id is cast to this type.
   */
  public static MemorialHallItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemorialHallItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (MemorialHallItemBinding)bind(component, view, R.layout.activity_memorial_hall_item);
  }
}
