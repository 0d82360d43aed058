/*
 * Holds typed references to four views of the activity_user_wallet_item layout: an icon, a name, a
 * balance and an amount text. It has no bindable variables and only locates views. inflate creates
 * the layout and bind wraps an existing one, and each public overload passes DataBindingUtil's
 * default component to a deprecated overload. The class name and the layout resource name differ,
 * so a search for the layout must use activity_user_wallet_item.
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

public abstract class UserWalletItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView amountText;

  /**
   * balanceText and amountText are both TextViews passed by position, so swapping them compiles
   * but puts each value in the wrong view.
   */
  protected UserWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, TextView balanceText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.balanceText = balanceText;
    this.amountText = amountText;
  }

  @NonNull
  public static UserWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_wallet_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the root has no parent, and its XML layout parameters are not applied
    // until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_wallet_item, null, false, component);
  }

  public static UserWalletItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserWalletItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserWalletItemBinding)bind(component, view, R.layout.activity_user_wallet_item);
  }
}
