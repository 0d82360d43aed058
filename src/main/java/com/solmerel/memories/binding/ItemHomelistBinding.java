/*
 * Gives direct, typed references to the views of the item_homelist layout: container layouts, text
 * and image views, a numbered run of grid images and a footer area. Callers get a binding from
 * static factories that pass this layout's id to ViewDataBinding's bind or inflateInternal. The
 * overloads without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * versions that take it explicitly. No bindable variables are declared, so the class holds only
 * view references, and any data the item shows has to be written into these views directly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemHomelistBinding extends ViewDataBinding {
  /**
   * The container fields are declared with their concrete layout classes, so methods specific to
   * ConstraintLayout, LinearLayout or RelativeLayout can be called on them without a cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final RelativeLayout bottomLeftLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout bottomRightLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * badgeImage and titleText use the AppCompat widget classes, unlike the plain ImageView and
   * TextView fields around them; as subclasses of ImageView and TextView, they still accept the
   * same basic calls.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  /**
   * gridImage1 to gridImage13 are separate fields rather than an array, so code that fills them by
   * position has to map each index to its field by hand. For example, index 0 maps to gridImage1
   * and index 12 maps to gridImage13, and a fourteenth image has no view to go into.
   */
  @NonNull
  public final ImageView gridImage1;

  @NonNull
  public final ImageView gridImage2;

  @NonNull
  public final ImageView gridImage3;

  @NonNull
  public final ImageView gridImage4;

  @NonNull
  public final ImageView gridImage5;

  @NonNull
  public final ImageView gridImage6;

  @NonNull
  public final ImageView gridImage7;

  @NonNull
  public final ImageView gridImage8;

  @NonNull
  public final ImageView gridImage9;

  @NonNull
  public final ImageView gridImage10;

  @NonNull
  public final ImageView gridImage11;

  @NonNull
  public final ImageView gridImage12;

  @NonNull
  public final ImageView gridImage13;

  /**
   * bottomLayout is the one container typed as LinearLayoutCompat, so calls specific to that class
   * work only on this field.
   */
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or two ImageView
   * arguments still compiles but binds a field to the wrong view. The parameters, the assignments
   * below and the field declarations all follow the same order, which makes a mismatch easier to
   * spot.
   */
  protected ItemHomelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout actionLayout, LinearLayout badgeLayout,
      RelativeLayout bottomLeftLayout, LinearLayout bodyLayout, LinearLayout contentLayout,
      RelativeLayout bottomRightLayout, RelativeLayout centerLayout, RelativeLayout headerLayout,
      RelativeLayout imageLayout, RelativeLayout infoLayout, LinearLayout menuLayout,
      LinearLayout optionLayout, LinearLayout tagLayout, AppCompatImageView badgeImage,
      AppCompatTextView titleText, TextView nameText, ImageView avatarImage, TextView timeText,
      ImageView arrowImage, ImageView cameraImage, TextView contentText, ImageView checkImage,
      TextView countText, ImageView closeImage, TextView descText, ImageView thumbImage,
      TextView labelText, ImageView iconImage, ImageView gridImage1, ImageView gridImage2,
      ImageView gridImage3, ImageView gridImage4, ImageView gridImage5, ImageView gridImage6,
      ImageView gridImage7, ImageView gridImage8, ImageView gridImage9, ImageView gridImage10,
      ImageView gridImage11, ImageView gridImage12, ImageView gridImage13,
      LinearLayoutCompat bottomLayout, RelativeLayout footerLayout, ImageView moreImage,
      TextView moreText, TextView statusText, TextView subtitleText, TextView tagText,
      TextView tipText, TextView typeText, TextView valueText) {
    // Java requires the base constructor to run first; it receives the binding component, the root
    // view and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.bottomLeftLayout = bottomLeftLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.bottomRightLayout = bottomRightLayout;
    this.centerLayout = centerLayout;
    this.headerLayout = headerLayout;
    this.imageLayout = imageLayout;
    this.infoLayout = infoLayout;
    this.menuLayout = menuLayout;
    this.optionLayout = optionLayout;
    this.tagLayout = tagLayout;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.arrowImage = arrowImage;
    this.cameraImage = cameraImage;
    this.contentText = contentText;
    this.checkImage = checkImage;
    this.countText = countText;
    this.closeImage = closeImage;
    this.descText = descText;
    this.thumbImage = thumbImage;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.gridImage1 = gridImage1;
    this.gridImage2 = gridImage2;
    this.gridImage3 = gridImage3;
    this.gridImage4 = gridImage4;
    this.gridImage5 = gridImage5;
    this.gridImage6 = gridImage6;
    this.gridImage7 = gridImage7;
    this.gridImage8 = gridImage8;
    this.gridImage9 = gridImage9;
    this.gridImage10 = gridImage10;
    this.gridImage11 = gridImage11;
    this.gridImage12 = gridImage12;
    this.gridImage13 = gridImage13;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.moreImage = moreImage;
    this.moreText = moreText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.tipText = tipText;
    this.typeText = typeText;
    this.valueText = valueText;
  }

  @Deprecated
  public static ItemHomelistBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on root having been inflated from item_homelist; bind is given only that
    // layout id to go on.
    return (ItemHomelistBinding)bind(component, root, R.layout.item_homelist);
  }

  @Deprecated
  public static @NonNull ItemHomelistBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout parameters declared on the item's root are not generated, so
    // its width and height settings from the layout file are not applied until the view is added
    // to a container.
    return inflateInternal(inflater, R.layout.item_homelist, null, false, component);
  }

  @Deprecated
  public static @NonNull ItemHomelistBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false generates the root's layout parameters from that
    // parent without adding the view, leaving the add to whatever owns the parent.
    return inflateInternal(inflater, R.layout.item_homelist, root, attachToRoot, component);
  }

  public static ItemHomelistBinding bindView(@NonNull View root) {
    // Fills in DataBindingUtil's nullable default component and forwards to the deprecated
    // two-argument bindView.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ItemHomelistBinding inflateView(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument inflateView, which ends in inflateInternal with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ItemHomelistBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added here; root and attachToRoot reach inflateInternal unchanged.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
