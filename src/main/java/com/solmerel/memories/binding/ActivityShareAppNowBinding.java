/*
 * Gives typed access to an AppCompatTextView and a RoundedImageView of the activity_share_app_now
 * layout and declares no bindable properties. The constructor stores both references once. Callers
 * get an instance from the static inflate overloads or from bind on a root inflated from this
 * layout.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShareAppNowBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final AppCompatTextView textViewD;

  @androidx.annotation.NonNull
  public final RoundedImageView roundedImageViewE;

  /**
   * Both views are stored in final fields, so pointing the binding at different views requires
   * creating a new binding.
   */
  protected ActivityShareAppNowBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView textViewD,
      RoundedImageView roundedImageViewE) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewD = textViewD;
    this.roundedImageViewE = roundedImageViewE;
  }

  /**
   * Uses no parent, no attachment and the default DataBindingComponent, so the caller places the
   * returned root.
   */
  @androidx.annotation.NonNull
  public static ActivityShareAppNowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityShareAppNowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app_now, null, false, component);
  }

  /**
   * attachToParent true adds the root to parent; false uses parent only for the root's layout
   * parameters.
   */
  @androidx.annotation.NonNull
  public static ActivityShareAppNowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityShareAppNowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app_now, parent, attachToParent, component);
  }

  /**
   * The view must be the root of activity_share_app_now, because the lookup is keyed by that id
   * and the result is cast to this type.
   */
  public static ActivityShareAppNowBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareAppNowBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityShareAppNowBinding)bind(component, view, R.layout.activity_share_app_now);
  }
}
