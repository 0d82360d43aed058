/*
 * Gives typed access to the Button, ImageView, TextView and ConstraintLayout of the item_single
 * layout, with no bindable variables. The inflate overloads end in inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both using item_single and passing DataBindingUtil's default
 * component when none is supplied. A concrete subclass passes the found views to the protected
 * constructor, which keeps them in final fields.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class SingleItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Button, ImageView, TextView and ConstraintLayout are distinct types, so a wrong argument order
   * fails to compile.
   */
  protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, TextView textView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
    this.container = container;
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then no parent layout parameters apply and attachToRoot has no effect.
    return ViewDataBinding.<SingleItemBinding>inflateInternal(inflater, R.layout.item_single, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleItemBinding>inflateInternal(inflater, R.layout.item_single, null, false, component);
  }

  public static SingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view's binding is not a SingleItemBinding.
    return (SingleItemBinding)bind(component, view, R.layout.item_single);
  }
}
