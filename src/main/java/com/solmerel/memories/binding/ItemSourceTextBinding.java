/*
 * Declares the typed binding for item_source_text, holding its root RelativeLayout and one
 * TextView, both set once in the constructor. Every static bind and inflate overload resolves
 * R.layout.item_source_text through ViewDataBinding, filling in DataBindingUtil's default
 * component when none is passed, and casts the result to this type.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemSourceTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout rootLayout;

  protected ItemSourceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView contentText) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.rootLayout = rootLayout;
  }

  public static ItemSourceTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSourceTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the cast assumes it resolves to
    // this type.
    return (ItemSourceTextBinding)bind(component, view, R.layout.item_source_text);
  }

  @NonNull
  public static ItemSourceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSourceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSourceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemSourceTextBinding)inflateInternal(inflater, R.layout.item_source_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSourceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view detached.
    return (ItemSourceTextBinding)inflateInternal(inflater, R.layout.item_source_text, null, false, component);
  }
}
