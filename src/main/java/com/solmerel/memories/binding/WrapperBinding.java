/*
 * Gives typed access to the activity_wrapper layout, a FrameLayout container and a background
 * view, through a binding object that the data binding library creates. The static methods inflate
 * the layout or bind a view already inflated from it. The shorter overloads pass DataBindingUtil's
 * default component to the deprecated ones, so all creation ends in inflateInternal or bind.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class WrapperBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout container;

  /**
   * Takes container before background. background accepts any View, so a FrameLayout passed in the
   * wrong slot compiles without error.
   */
  protected WrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.background = background;
  }

  @NonNull
  public static WrapperBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrapperBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root's XML layout params are dropped and the tree is returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wrapper, null, false, bindingComponent);
  }

  @NonNull
  public static WrapperBinding inflateLayoutInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot, so this matches inflateLayout.
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WrapperBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wrapper, root, attachToRoot, bindingComponent);
  }

  public static WrapperBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrapperBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from activity_wrapper, since that layout id
    // selects the binding class the library returns.
    return (WrapperBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_wrapper);
  }
}
