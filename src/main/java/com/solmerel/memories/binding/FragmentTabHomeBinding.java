/*
 * Declares the view fields and factory methods for the fragment_tab_home layout, and leaves the
 * variable setters to a concrete subclass. The protected constructor receives every view already
 * looked up and stores each in a public final field; it passes the field count on to
 * ViewDataBinding. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_tab_home, and the bind overloads end in ViewDataBinding.bind with the same id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The viewModel
 * and adapter fields are written by the subclass setters and read back by the getters.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final AppCompatImageView ivVipBadge;

  @NonNull
  public final ImageView ivBadge;

  /** HomeFragment's name for the same view (iv_recalllist): the entry to the 思念长辈 list. */
  @NonNull
  public final ImageView ivMissSeniority;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final TabLayout tabLayoutBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected HomeViewModel viewModel;

  /**
   * Same pattern as viewModel: filled by the subclass's setAdapter and returned by getAdapter.
   */
  @Bindable
  protected WishLatterAdapter adapter;

  /**
   * There is no parameter for ivMissSeniority; it is filled from ivBadge in the assignments below.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, LinearLayout llTopBar, ConstraintLayout clContent, Banner banner,
      ImageView ivShare, ImageView ivEdit, ImageView ivMenu, ImageView ivMore,
      AppCompatTextView tvTitle, ImageView ivAvatarFrame, ImageView ivSearch, ImageView ivNotice,
      TextView tvSubtitle, AppCompatImageView ivVipBadge, ImageView ivBadge, ImageView ivGift,
      TextView tvCount, ImageView ivLogo, AppCompatImageView ivCover, TabLayout tabLayoutTop,
      TabLayout tabLayoutBottom, LinearLayout llBottom, ImageView ivFloat,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, NestedScrollView scrollView,
      Toolbar toolbar, TextView tvName, TextView tvDesc, TextView tvTime, TextView tvLocation,
      TextView tvLikeCount, TextView tvCommentCount, TextView tvShareCount, TextView tvFollowCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.llTopBar = llTopBar;
    this.clContent = clContent;
    this.banner = banner;
    this.ivShare = ivShare;
    this.ivEdit = ivEdit;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivSearch = ivSearch;
    this.ivNotice = ivNotice;
    this.tvSubtitle = tvSubtitle;
    this.ivVipBadge = ivVipBadge;
    this.ivBadge = ivBadge;
    // Both fields end up referring to the one ImageView passed as ivBadge, so a listener or
    // visibility change made through either name affects the same view.
    this.ivMissSeniority = ivBadge;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
    this.ivLogo = ivLogo;
    this.ivCover = ivCover;
    this.tabLayoutTop = tabLayoutTop;
    this.tabLayoutBottom = tabLayoutBottom;
    this.llBottom = llBottom;
    this.ivFloat = ivFloat;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
    this.tvLikeCount = tvLikeCount;
    this.tvCommentCount = tvCommentCount;
    this.tvShareCount = tvShareCount;
    this.tvFollowCount = tvFollowCount;
    this.tvTag = tvTag;
  }

  /**
   * Implemented by the concrete binding, which stores the model in viewModel; the annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Like setViewModel, this is left to the subclass, which stores the value in adapter.
   */
  public abstract void setAdapter(@Nullable WishLatterAdapter adapter);

  @Nullable
  public WishLatterAdapter getAdapter() {
    return adapter;
  }

  /**
   * Inflates without a parent, going through the component overload so that it gets parent null
   * and attachToParent false.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentTabHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return FragmentTabHomeBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for R.layout.fragment_tab_home to this abstract type, so
   * the caller receives whichever subclass data binding created.
   */
  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ((FragmentTabHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_home, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentTabHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component));
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return FragmentTabHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches the view against R.layout.fragment_tab_home, and the result is
    // cast to this type.
    return (FragmentTabHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_home);
  }
}
