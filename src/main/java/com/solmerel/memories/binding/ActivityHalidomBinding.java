/*
 * Holds references to four frame containers and a divider from the activity_halidom layout. It has
 * no bindable variables, so it only gives callers direct view access and creates nothing else. All
 * inflate overloads end in ViewDataBinding.inflateInternal with the same layout id. The bind
 * overloads wrap a view that has already been inflated.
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

public abstract class ActivityHalidomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final View divider;

  protected ActivityHalidomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
      FrameLayout frameFourth, View divider) {
    // The four FrameLayout parameters share one type, so swapping two of them would compile yet
    // hand back the wrong container; the order must follow the constructor signature.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.divider = divider;
  }

  @NonNull
  public static ActivityHalidomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHalidomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, a non-null root becomes the parent of the inflated view; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityHalidomBinding>inflateInternal(inflater, R.layout.activity_halidom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHalidomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHalidomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityHalidomBinding>inflateInternal(inflater, R.layout.activity_halidom, null, false, component);
  }

  public static ActivityHalidomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHalidomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHalidomBinding)bind(component, view, R.layout.activity_halidom);
  }
}
