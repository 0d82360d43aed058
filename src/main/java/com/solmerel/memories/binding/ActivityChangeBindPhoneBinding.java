/*
 * Gives typed access to the widgets of the phone-change layout and holds one bindable
 * ChangeBindPhoneViewModel. The widgets are edit boxes for the current phone, the code and the new
 * phone, several texts, a clear image and two layouts. Views come from activity_change_bind_phone
 * in one of two ways: the inflate overloads inflate it, or bind wraps an existing tree. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent(). The view model is
 * written only through the abstract setViewModel, which a concrete subclass implements, and is
 * read back through getViewModel.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel;

public abstract class ActivityChangeBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView agreementText;

  @Bindable
  protected ChangeBindPhoneViewModel viewModel;

  /**
   * All twelve views are stored as final fields in the order given. The base constructor first
   * receives the component, the root and the number of observed local fields.
   */
  protected ActivityChangeBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sendCodeText, EditText phoneEdit, EditText codeEdit,
      EditText newPhoneEdit, ImageView clearImage, TextView submitText, LinearLayout phoneLayout,
      LinearLayout codeLayout, TextView titleText, TextView hintText, TextView tipText,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeText = sendCodeText;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.newPhoneEdit = newPhoneEdit;
    this.clearImage = clearImage;
    this.submitText = submitText;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.agreementText = agreementText;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, a non-null root only
    // supplies layout params, as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_bind_phone, null, false, component);
  }

  public static ActivityChangeBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_change_bind_phone tree. The cast assumes the binding
    // found for the view is of this type.
    return (ActivityChangeBindPhoneBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_bind_phone);
  }

  /**
   * This setter is abstract, so the concrete binding decides how the model is stored in viewModel
   * and applied to the views.
   */
  public abstract void setViewModel(@Nullable ChangeBindPhoneViewModel viewModel);

  @Nullable
  public ChangeBindPhoneViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return viewModel;
  }
}
