/*
 * Abstract binding for fragment_test_net that exposes a Button and a status TextView and holds one
 * bindable TestNetViewModel. A subclass implements setViewModel to store the model in the field
 * that getViewModel returns. The static inflate and bind overloads create the binding from
 * fragment_test_net, falling back to DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.testnet.TestNetViewModel;

public abstract class TestNetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView statusText;

  /**
   * Returned by getViewModel, and may be null, as its accessors allow.
   */
  @Bindable
  protected TestNetViewModel viewModel;

  protected TestNetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable TestNetViewModel viewModel);

  @Nullable
  public TestNetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TestNetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestNetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestNetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, or with a null root, it stays
    // detached.
    return ViewDataBinding.<TestNetFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_net, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TestNetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<TestNetFragmentBinding>inflateInternal(inflater, R.layout.fragment_test_net, null, false, component);
  }

  public static TestNetFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so any DataBindingComponent set on DataBindingUtil applies.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestNetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was bound to another binding type.
    return (TestNetFragmentBinding)bind(component, view, R.layout.fragment_test_net);
  }
}
