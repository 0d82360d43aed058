/*
 * Holds the views of one activity_memorial_message_item layout: a cover image, a rounded avatar,
 * name, time and content texts, and two dividers. The data binding library builds the concrete
 * subclass, either by inflating the layout or by binding a view already inflated from it. The
 * class declares no bindable variables, so it offers only view references, and its factory
 * overloads differ only in parent handling and in which binding component they pass.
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

public abstract class MemorialMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Seven views arrive by position. divider and bottomDivider are both View, and the three
   * TextViews share a type, so a call that swaps any of them compiles but leaves fields pointing
   * at the wrong views.
   */
  protected MemorialMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, View divider, RoundedImageView avatarImage, TextView nameText,
      TextView timeText, TextView contentText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static MemorialMessageItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemorialMessageItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's XML layout params are dropped, because LayoutInflater has nothing
    // to generate them from.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_message_item, null, false, bindingComponent);
  }

  @NonNull
  public static MemorialMessageItemBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemorialMessageItemBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent with attachToRoot false keeps the root's XML layout params without adding
    // the root to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_message_item, root, attachToRoot, bindingComponent);
  }

  public static MemorialMessageItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemorialMessageItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_memorial_message_item, since that
    // layout id selects the binding class.
    return (MemorialMessageItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_memorial_message_item);
  }
}
