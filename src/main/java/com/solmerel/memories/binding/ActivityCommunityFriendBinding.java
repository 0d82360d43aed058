/*
 * Wraps the activity_community_friend layout: a header image, a rounded avatar, a refreshable
 * container and a list. Three bindable values feed the layout: a HomeArticleAdapter, a
 * HomeListViewModel and a layout manager. The layout manager is typed as the general
 * RecyclerView.LayoutManager, so linear, grid or other managers all fit. Instances come only from
 * the static inflate and bind factories, which all target the same layout resource. The concrete
 * subclass implements the abstract setters, and each getter returns the last value stored, or null
 * before one is set.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommunityFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView imageAvatar;

  @Bindable
  protected HomeArticleAdapter adapter;

  @Bindable
  protected HomeListViewModel viewModel;

  /**
   * Typed as the base RecyclerView.LayoutManager, unlike bindings that require
   * LinearLayoutManager, so any manager subclass can be stored.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  protected ActivityCommunityFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageHeader, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RoundedImageView imageAvatar) {
    // Super first, then the four views in parameter order. ImageView and RoundedImageView are
    // distinct parameters, so callers must keep the header before the avatar.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHeader = imageHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.imageAvatar = imageAvatar;
  }

  public abstract void setAdapter(@Nullable HomeArticleAdapter adapter);

  @Nullable
  public HomeArticleAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @NonNull
  public static ActivityCommunityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller choose the binding component; the three-argument overload
    // above reaches here with the default one.
    return ViewDataBinding.<ActivityCommunityFriendBinding>inflateInternal(inflater, R.layout.activity_community_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root gets no parent and is not attached, so it must be attached or set as
    // content by the caller.
    return ViewDataBinding.<ActivityCommunityFriendBinding>inflateInternal(inflater, R.layout.activity_community_friend, null, false, component);
  }

  public static ActivityCommunityFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for activity_community_friend, so the view passed must come from that
    // layout for the cast to hold.
    return (ActivityCommunityFriendBinding)bind(component, view, R.layout.activity_community_friend);
  }
}
