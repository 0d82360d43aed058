/*
 * Gives typed access to the activity_sq_cemetery2 layout, whose exposed views are a divider and a
 * message TextView. Its static methods either inflate that layout or bind a view already inflated
 * from it, and the data binding library creates the concrete subclass in both cases. The
 * two-argument and four-argument methods and bindView only add DataBindingUtil's default component
 * before delegating.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class SqCemetery2Binding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  /**
   * messageText must be a TextView, but divider accepts any View, so a TextView passed in the
   * wrong slot still compiles.
   */
  protected SqCemetery2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.messageText = messageText;
  }

  @NonNull
  public static SqCemetery2Binding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SqCemetery2Binding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, attachToRoot false is the only meaningful choice, and the root's XML
    // layout params are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sq_cemetery2, null, false, bindingComponent);
  }

  @NonNull
  public static SqCemetery2Binding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes LayoutInflater ignore attachToRoot, so this then gives the same result as
    // inflateLayout.
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SqCemetery2Binding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sq_cemetery2, root, attachToRoot, bindingComponent);
  }

  public static SqCemetery2Binding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SqCemetery2Binding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view inflated from activity_sq_cemetery2.
    return (SqCemetery2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sq_cemetery2);
  }
}
