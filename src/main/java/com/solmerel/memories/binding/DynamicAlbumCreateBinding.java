/*
 * Binds the activity_dynamic_album_create layout, which holds a GLTextureView, a RecyclerView, an
 * ImageView, a FrameLayout and two TextViews, and declares two bindable variables: an
 * ArticlePublishingAdapter and a LinearLayoutManager. Static methods inflate the layout or bind an
 * existing view through the data binding library, which creates the concrete subclass. That
 * subclass implements the two abstract setters. This class only keeps the protected fields and
 * returns them from the getters, so each getter gives null until something assigns the field.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter;
import com.hw.photomovie.render.GLTextureView;

public abstract class DynamicAlbumCreateBinding extends ViewDataBinding {
  /**
   * Read back by getAdapter; nothing in this class assigns it, so it stays null until the
   * subclass's setAdapter does.
   */
  @Bindable
  protected ArticlePublishingAdapter adapter;

  /**
   * Same pattern as adapter: getLayoutManager returns it, and only subclass code can fill it.
   */
  @Bindable
  protected LinearLayoutManager layoutManager;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GLTextureView glTextureView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in a different order from the field declarations, with titleText before
   * timeText. Both are TextView, so swapping those two arguments still compiles but wires each
   * field to the other view.
   */
  protected DynamicAlbumCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, GLTextureView glTextureView, ImageView imageView,
      RecyclerView recyclerView, TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.glTextureView = glTextureView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  /**
   * Left abstract, so storing the adapter and any rebind it causes are up to the concrete binding.
   */
  public abstract void setAdapter(@Nullable ArticlePublishingAdapter adapter);

  @Nullable
  public ArticlePublishingAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @NonNull
  public static DynamicAlbumCreateBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicAlbumCreateBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The bindingComponent is passed to the library as is. The default-component overloads reach
    // here with DataBindingUtil.getDefaultComponent(), which is null when no default was ever set.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_album_create, null, false, bindingComponent);
  }

  @NonNull
  public static DynamicAlbumCreateBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicAlbumCreateBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_album_create, root, attachToRoot, bindingComponent);
  }

  public static DynamicAlbumCreateBinding bindView(@NonNull View view) {
    // Binds a view that already exists, using the default component, instead of inflating a new
    // one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicAlbumCreateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view came from activity_dynamic_album_create, the layout id handed
    // to bind.
    return (DynamicAlbumCreateBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dynamic_album_create);
  }
}
