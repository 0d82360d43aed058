/*
 * Abstract binding for activity_show_album_detail, exposing a Banner, a Toolbar, two
 * RecyclerViews, a LinearLayout container, a HorizontalRefreshLayout and three TextViews, plus one
 * bindable GalleryViewModel. A subclass implements setViewModel, which stores the model in the
 * protected field that getViewModel returns. The static inflate and bind overloads all target the
 * activity_show_album_detail layout, using DataBindingUtil's default component when none is given.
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

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public abstract class ShowAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final HorizontalRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Returned by getViewModel; it may be null, as both accessor annotations allow.
   */
  @Bindable
  protected GalleryViewModel viewModel;

  /**
   * Parameter order fixes which view lands in which field; recyclerView and secondRecyclerView
   * share a type, so swapping them would still compile.
   */
  protected ShowAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Toolbar toolbar, RecyclerView recyclerView, LinearLayout container,
      RecyclerView secondRecyclerView, HorizontalRefreshLayout refreshLayout, TextView titleText,
      TextView countText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.container = container;
    this.secondRecyclerView = secondRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.dateText = dateText;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ShowAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, no parent layout parameters are applied and attachToRoot is ignored; with
    // attachToRoot true, the tree is added to root.
    return ViewDataBinding.<ShowAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_show_album_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShowAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, and attachToRoot false.
    return ViewDataBinding.<ShowAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_show_album_detail, null, false, component);
  }

  public static ShowAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_show_album_detail; another binding type makes
    // the cast throw.
    return (ShowAlbumDetailBinding)bind(component, view, R.layout.activity_show_album_detail);
  }
}
