/*
 * Declares the typed binding for the item_comment layout, exposing thirteen views as public final
 * fields that the constructor assigns once. It has no bindable variables, so subclasses only
 * supply the mapped views. Every static bind and inflate overload passes R.layout.item_comment to
 * ViewDataBinding.bind or inflateInternal, using DataBindingUtil's default component when none is
 * given, and casts the result to this type.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView starText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView flowerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView statusImage;

  /**
   * Parameter order differs from field declaration order, so callers must pass views in parameter
   * order; each field is assigned by name from its matching parameter.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout layoutTop, ImageView avatarImage,
      ImageView statusImage, TextView nameText, TextView timeText, TextView contentText,
      TextView replyText, LinearLayout layoutActions, TextView shareText, TextView likeText,
      TextView starText, TextView flowerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActions = layoutActions;
    this.layoutTop = layoutTop;
    this.likeText = likeText;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.starText = starText;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.flowerText = flowerText;
    this.timeText = timeText;
    this.replyText = replyText;
    this.shareText = shareText;
    this.statusImage = statusImage;
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has registered one with
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return (ItemCommentBinding)inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the item's own layout_ attributes are not applied until it is added to a
    // container.
    return (ItemCommentBinding)inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }
}
