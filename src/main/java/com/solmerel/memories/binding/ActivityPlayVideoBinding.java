/*
 * Gives typed access to the Button and the SampleVideo player in R.layout.activity_play_video. It
 * declares no bindable variable, so it has no getters or setters. Each inflate or bind overload
 * reaches ViewDataBinding with this layout id, and DataBindingUtil.getDefaultComponent() fills in
 * when no component is passed.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.SampleVideo;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final SampleVideo videoPlayer;

  /**
   * Stores the two views after ViewDataBinding has been initialised with the component, root and
   * local field count.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, SampleVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The result has no parent because root is null and attachToRoot is false, so the caller places
   * getRoot() in the hierarchy.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  /**
   * Uses the default component; passing true for attachToRoot adds the inflated tree to root
   * immediately.
   */
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_play_video instead of creating a new one.
   */
  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayVideoBinding)ViewDataBinding.bind(component, view, R.layout.activity_play_video);
  }
}
