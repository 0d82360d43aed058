/*
 * Binds the activity_video_player layout and exposes its CustomVideoPlayer through two final
 * fields, which the constructor fills from one argument. It declares no bindable properties.
 * Instances come from the inflate overloads or from bind on an existing root.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomVideoPlayer;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final CustomVideoPlayer videoPlayerD;

  protected ActivityVideoPlayerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CustomVideoPlayer videoPlayerD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayerD = videoPlayerD;
    // Both fields are set from the same argument, so videoPlayerD == videoPlayer holds for every
    // instance, and callers may use either field.
    this.videoPlayer = videoPlayerD;
  }

  /** The same player under the name VideoPlayerActivity uses. */
  @androidx.annotation.NonNull
  public final CustomVideoPlayer videoPlayer;

  /**
   * Inflates without a parent or attachment, using the default DataBindingComponent.
   */
  @androidx.annotation.NonNull
  public static ActivityVideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityVideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  /**
   * attachToParent true adds the root to parent; false uses parent only for layout parameters.
   */
  @androidx.annotation.NonNull
  public static ActivityVideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityVideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_player, parent, attachToParent, component);
  }

  /**
   * The view must be the root of activity_video_player, since the result is looked up by that
   * layout id and cast to this type.
   */
  public static ActivityVideoPlayerBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
