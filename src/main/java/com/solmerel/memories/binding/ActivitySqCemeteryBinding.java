/*
 * Exposes the three text inputs, the image views and the submit and title texts of one layout as
 * final fields, so callers can read the entered text and wire click handlers directly. There are
 * no bindable variables, so the class only carries view references. Instances come back from
 * static factories that pass this layout's id to ViewDataBinding's bind or inflateInternal. The
 * component-free overloads fetch DataBindingUtil's default component and then delegate to the
 * deprecated overloads that take the component explicitly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivitySqCemeteryBinding extends ViewDataBinding {
  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final RoundedImageView bannerImage;

  /**
   * Typed only as View, so just the generic View methods, such as visibility, are available
   * through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional, and several share a type (three EditTexts, three ImageViews, two
   * TextViews), so swapping two of them at a call site still compiles but wires a field to the
   * wrong view.
   */
  protected ActivitySqCemeteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText titleInput, EditText contentInput, EditText remarkInput, ImageView backImage,
      ImageView addImage, ImageView photoImage, RoundedImageView bannerImage, View divider,
      TextView submitText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.remarkInput = remarkInput;
    this.backImage = backImage;
    this.addImage = addImage;
    this.photoImage = photoImage;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Deprecated
  public static ActivitySqCemeteryBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on root having been inflated from this layout, since bind only receives the
    // layout id to work from.
    return (ActivitySqCemeteryBinding)bind(component, root, R.layout.activity_sq_cemetery);
  }

  @Deprecated
  public static @NonNull ActivitySqCemeteryBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root's own layout parameters are not generated, and the result is not
    // attached anywhere.
    return inflateInternal(inflater, R.layout.activity_sq_cemetery, null, false, component);
  }

  @Deprecated
  public static @NonNull ActivitySqCemeteryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets layout parameters be generated from it; the view is added to root only
    // when attachToRoot is true.
    return inflateInternal(inflater, R.layout.activity_sq_cemetery, root, attachToRoot, component);
  }

  public static ActivitySqCemeteryBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivitySqCemeteryBinding inflateView(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload above, which then calls inflateInternal with a null
    // parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull ActivitySqCemeteryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled in here.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
