/*
 * Holds typed references to the views of R.layout.activity_login plus one LoginViewModel variable,
 * so callers reach each view through a field instead of looking it up by id. The static inflate
 * overloads build the view tree from that layout, and the bind overloads wrap a view tree that
 * already exists; every path ends in a ViewDataBinding call. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() instead. The view fields are final and set
 * once in the constructor, while the view model is read through getViewModel and changed only
 * through the abstract setViewModel.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.LoginViewModel;

/**
 * Declared abstract because setViewModel has no body, so only a concrete subclass can be
 * instantiated, and that subclass decides how a new view model reaches the views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Arguments are matched to fields purely by position, and many of them share a type: ten are
   * TextViews and five are ConstraintLayouts. Swapping tvPhone and tvCode, for example, would
   * still compile but point each field at the other view, so the argument order must follow the
   * parameter list exactly.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutLogin, ConstraintLayout layoutAccount,
      ConstraintLayout layoutPassword, ConstraintLayout layoutSubmit, ImageView ivLogo,
      ImageView ivClose, AppCompatCheckBox cbRemember, TextView tvTitle, TextView tvRegister,
      ConstraintLayout layoutAgreement, TextView tvAgree, TextView tvForget, TextView tvPhone,
      TextView tvCode, TextView tvCountdown, TextView tvHint, TextView tvTip, TextView tvLink,
      TextView tvNotice, View viewDivider1, View viewDivider2, View viewDivider3) {
    // Must come first as Java requires; the component, root view and local field count go to
    // ViewDataBinding unchanged before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLogin = layoutLogin;
    this.layoutAccount = layoutAccount;
    this.layoutPassword = layoutPassword;
    this.layoutSubmit = layoutSubmit;
    this.ivLogo = ivLogo;
    this.ivClose = ivClose;
    this.cbRemember = cbRemember;
    this.tvTitle = tvTitle;
    this.tvRegister = tvRegister;
    this.layoutAgreement = layoutAgreement;
    this.tvAgree = tvAgree;
    this.tvForget = tvForget;
    this.tvPhone = tvPhone;
    this.tvCode = tvCode;
    this.tvCountdown = tvCountdown;
    this.tvHint = tvHint;
    this.tvTip = tvTip;
    this.tvLink = tvLink;
    this.tvNotice = tvNotice;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  /**
   * Returns whatever the field currently holds, which may be null, so callers must check before
   * dereferencing.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the effect of setting a view model, including a null one, depends entirely on the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Forwards to the two-argument overload with the default component, which inflates with no
   * parent and attachToRoot false. The returned root is therefore detached and must be added by
   * the caller, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight through. With attachToRoot true the new tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false, so only the component varies.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login, using the default component,
   * rather than inflating a new tree.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for this layout id, so the cast
    // narrows it to this class for the caller.
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
