/*
 * Wraps the activity_pic_preview layout as a binding object: a RelativeLayout container, a Banner
 * from the com.youth.banner library, and a title TextView. Inflation and binding both go to the
 * data binding library, which supplies the concrete subclass. The non-deprecated overloads look up
 * the default component and delegate.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.youth.banner.Banner;

public abstract class PicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come as banner, titleText, container, which differs from the field order. All three
   * types differ, so a misordered call does not compile.
   */
  protected PicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView titleText, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.titleText = titleText;
    this.container = container;
  }

  @NonNull
  public static PicPreviewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicPreviewBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached tree whose root has no XML layout
    // params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_preview, null, false, bindingComponent);
  }

  @NonNull
  public static PicPreviewBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot, so this then behaves like
    // inflateLayout.
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicPreviewBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pic_preview, root, attachToRoot, bindingComponent);
  }

  public static PicPreviewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicPreviewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when view was inflated from activity_pic_preview.
    return (PicPreviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_pic_preview);
  }
}
