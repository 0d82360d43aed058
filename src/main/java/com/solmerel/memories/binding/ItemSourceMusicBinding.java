/*
 * Binding base for R.layout.item_source_music that exposes ten views: cover, play, next, download
 * and more images, a title text, and the relative layouts for previous, download, more and
 * layoutRoot. Each view is a final field filled once in the constructor, and callers reach the
 * views only through these fields after inflate or bind. The class declares no bindable variables,
 * so it sets no values itself. The inflate and bind overloads without a component forward to the
 * component versions with the default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ItemSourceMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final RelativeLayout layoutPrevious;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final RelativeLayout layoutDownload;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * The parameters are positional, and several share a type (five ImageViews, four
   * RelativeLayouts). A subclass that passes two of them in the wrong order still compiles but
   * wires the wrong view to the field.
   */
  protected ItemSourceMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCover, ImageView imagePlay, ImageView imageNext,
      RelativeLayout layoutPrevious, ImageView imageDownload, RelativeLayout layoutDownload,
      TextView textTitle, ImageView imageMore, RelativeLayout layoutMore,
      RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.imagePlay = imagePlay;
    this.imageNext = imageNext;
    this.layoutPrevious = layoutPrevious;
    this.imageDownload = imageDownload;
    this.layoutDownload = layoutDownload;
    this.textTitle = textTitle;
    this.imageMore = imageMore;
    this.layoutMore = layoutMore;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static ItemSourceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSourceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets the parent's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSourceMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the generated class for item_source_music extending this type.
    return (ItemSourceMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_source_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSourceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSourceMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_source_music, null, false, component);
  }

  public static ItemSourceMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSourceMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_source_music.
    return (ItemSourceMusicBinding)bind(component, view, R.layout.item_source_music);
  }
}
