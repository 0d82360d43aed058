/*
 * Wraps the activity_show_album_memories_detail layout. It exposes a banner, a toolbar, a
 * container, a list and four text views, along with one bindable GalleryViewModel. Callers obtain
 * it through the static inflate or bind factories, which all use the same layout resource. The
 * view model is stored only by the concrete subclass's setViewModel, and getViewModel returns it,
 * or null before it is set.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.youth.banner.Banner;

public abstract class ActivityShowAlbumMemoriesDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textCount;

  /**
   * The only bindable value here; the views are kept as plain final references.
   */
  @Bindable
  protected GalleryViewModel viewModel;

  protected ActivityShowAlbumMemoriesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, Toolbar toolbar, LinearLayout layoutContainer,
      RecyclerView recyclerView, TextView textTitle, TextView textIntro, TextView textDate,
      TextView textCount) {
    // The four TextView parameters come last and share a type, so their order must match the
    // signature: title, intro, date, count.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.toolbar = toolbar;
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.textIntro = textIntro;
    this.textDate = textDate;
    this.textCount = textCount;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityShowAlbumMemoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowAlbumMemoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the album detail layout with a caller-chosen parent and component.
    return ViewDataBinding.<ActivityShowAlbumMemoriesDetailBinding>inflateInternal(inflater, R.layout.activity_show_album_memories_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowAlbumMemoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowAlbumMemoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returns without a parent; the caller must attach it.
    return ViewDataBinding.<ActivityShowAlbumMemoriesDetailBinding>inflateInternal(inflater, R.layout.activity_show_album_memories_detail, null, false, component);
  }

  public static ActivityShowAlbumMemoriesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowAlbumMemoriesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_show_album_memories_detail for the cast to hold.
    return (ActivityShowAlbumMemoriesDetailBinding)bind(component, view, R.layout.activity_show_album_memories_detail);
  }
}
