/*
 * Holds direct references to the views of the account log-out layout plus one bindable click
 * listener, and creates instances either by inflating that layout or by binding an already
 * inflated view. Every inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. All paths
 * therefore end in ViewDataBinding.inflateInternal or bind with the same layout id. setClick is
 * abstract, so storing the listener into clickListener and applying it to views is left to a
 * subclass, while getClickListener returns whatever that field currently holds.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityAccountLogOutDefineBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView eighthText;

  /**
   * Receives each view already located in the inflated hierarchy and stores it in a final field,
   * so the references stay fixed for the life of the binding. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityAccountLogOutDefineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView firstText, TextView secondText,
      AppCompatCheckBox agreeCheckBox, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, RelativeLayout leftPanel,
      RelativeLayout rightPanel, TextView eighthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.agreeCheckBox = agreeCheckBox;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.eighthText = eighthText;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ActivityAccountLogOutDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountLogOutDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogOutDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; when it is false, root only
    // supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityAccountLogOutDefineBinding>inflateInternal(inflater, R.layout.activity_account_log_out_define, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogOutDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLogOutDefineBinding>inflateInternal(inflater, R.layout.activity_account_log_out_define, null, false, component);
  }

  public static ActivityAccountLogOutDefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogOutDefineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this layout. The cast to this type relies on
    // ViewDataBinding.bind returning a binding of this class for
    // R.layout.activity_account_log_out_define.
    return (ActivityAccountLogOutDefineBinding)bind(component, view, R.layout.activity_account_log_out_define);
  }
}
