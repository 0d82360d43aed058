/*
 * Wraps the activity_dynamic_video_play layout, whose only exposed view is a SampleVideo player.
 * The inflate overloads go through ViewDataBinding.inflateInternal, and the ones without a
 * component forward DataBindingUtil.getDefaultComponent(). bind wraps an existing view tree. No
 * bindable variables are declared, so the binding carries no data for the layout and serves to
 * reach videoPlayer.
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
import com.solmerel.memories.widget.SampleVideo;

public abstract class ActivityDynamicVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final SampleVideo videoPlayer;

  /**
   * Stores the player view after the base class records the component, the root and the observed
   * field count.
   */
  protected ActivityDynamicVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SampleVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view itself,
    // for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_video_play, null, false, component);
  }

  public static ActivityDynamicVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against activity_dynamic_video_play and casts it to
    // this type.
    return (ActivityDynamicVideoPlayBinding)ViewDataBinding.bind(component, view, R.layout.activity_dynamic_video_play);
  }
}
