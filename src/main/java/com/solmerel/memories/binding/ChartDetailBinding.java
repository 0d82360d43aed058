/*
 * Binds the activity_chart_detail layout and exposes its ChatLayout as a final field set once in
 * the constructor. The static inflate and bind overloads all pass the same layout id, and the
 * shorter ones fill in DataBindingUtil's default component before delegating to the deprecated
 * overloads that take a component explicitly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ChartDetailBinding extends ViewDataBinding {
  @NonNull
  public final ChatLayout chatLayout;

  protected ChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root, and root also supplies the layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_detail, root, attachToRoot, bindingComponent);
  }

  public static ChartDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ChartDetailBinding)bind(bindingComponent, view, R.layout.activity_chart_detail);
  }
}
