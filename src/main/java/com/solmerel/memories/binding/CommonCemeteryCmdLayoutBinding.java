/*
 * Holds typed references to the image, layout container, list and text views of
 * R.layout.common_cemetery_cmd_layout. It defines no bindable variables, so its state is only the
 * final view fields set by the constructor. The inflate overloads create the tree from the layout,
 * and the bind overloads attach to a tree that already exists. Both reach ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommonCemeteryCmdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as RoundedImageView rather than plain ImageView, so code that uses this field can
   * call that library's own methods without a cast.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVisits;

  @NonNull
  public final TextView tvFlowers;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View viewLine;

  /**
   * Position alone maps arguments to fields, and the types repeat heavily: six LinearLayouts,
   * eight TextViews, two RecyclerViews and three ImageViews. Since RoundedImageView is itself an
   * ImageView, ivPhoto could even be passed in an ImageView slot. A misordered call, such as
   * swapping rvList and rvGrid, would compile and silently mislabel the views.
   */
  protected CommonCemeteryCmdLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ImageView ivCover, RoundedImageView ivPhoto,
      LinearLayout layoutTitle, LinearLayout layoutInfo, LinearLayout layoutTags, LinearLayout layoutStats,
      LinearLayout layoutActions, LinearLayout layoutBottom, ImageView ivBadge,
      RelativeLayout layoutRelative, RecyclerView rvList, RecyclerView rvGrid, TextView tvName,
      TextView tvDate, TextView tvAddress, TextView tvDesc, TextView tvVisits, TextView tvFlowers,
      TextView tvComments, TextView tvMore, View viewLine) {
    // Initialises the ViewDataBinding base first, then stores each view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivPhoto = ivPhoto;
    this.layoutTitle = layoutTitle;
    this.layoutInfo = layoutInfo;
    this.layoutTags = layoutTags;
    this.layoutStats = layoutStats;
    this.layoutActions = layoutActions;
    this.layoutBottom = layoutBottom;
    this.ivBadge = ivBadge;
    this.layoutRelative = layoutRelative;
    this.rvList = rvList;
    this.rvGrid = rvGrid;
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvVisits = tvVisits;
    this.tvFlowers = tvFlowers;
    this.tvComments = tvComments;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
  }

  /**
   * Chains to the component overload with the default component, giving a detached tree that the
   * caller must add to a parent.
   */
  @NonNull
  public static CommonCemeteryCmdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree joins root at once; with false, root only shapes the
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static CommonCemeteryCmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_cmd_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, with the default component filled in.
   */
  @NonNull
  public static CommonCemeteryCmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps root null and attachToRoot false, so only the component is chosen by the caller.
   */
  @Deprecated
  @NonNull
  public static CommonCemeteryCmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_cmd_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_cemetery_cmd_layout, using the default component.
   */
  public static CommonCemeteryCmdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCemeteryCmdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonCemeteryCmdLayoutBinding)ViewDataBinding.bind(component, view, R.layout.common_cemetery_cmd_layout);
  }
}
