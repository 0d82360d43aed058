/*
 * Gives typed access to the views of R.layout.activity_miss_seniority: a frame container, three
 * rows, a header with an included search layout, a footer and a ViewPager2. Callers get an
 * instance from inflate or bind, where the overloads without a component fall back to
 * DataBindingUtil's default one and end in ViewDataBinding.inflateInternal or bind. No binding
 * variables are declared, so all state lives in the views themselves.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solmerel.memories.R;

public abstract class MissSeniorityBinding extends ViewDataBinding {

  @NonNull public final FrameLayout flContainer;

  @NonNull public final LinearLayout llFirst;

  @NonNull public final LinearLayout llSecond;

  @NonNull public final LinearLayout llThird;

  @NonNull public final RelativeLayout rlHeader;

  /**
   * includeHeader is a whole nested binding for the included search layout rather than a single
   * view, so its inner views are reached through it, for example includeHeader.getRoot() for the
   * root of the include.
   */
  @NonNull public final CustomSearchLayoutBinding includeHeader;

  @NonNull public final LinearLayout llFooter;

  /**
   * This is the androidx ViewPager2, unlike the ViewPager in CommunityBinding, so it takes a
   * RecyclerView.Adapter rather than a PagerAdapter.
   */
  @NonNull public final ViewPager2 viewPager;

  protected MissSeniorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird,
      RelativeLayout rlHeader, CustomSearchLayoutBinding includeHeader, LinearLayout llFooter,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rlHeader = rlHeader;
    this.includeHeader = includeHeader;
    this.llFooter = llFooter;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MissSeniorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MissSeniorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissSeniorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_miss_seniority, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MissSeniorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the returned root unattached, for the caller to
    // place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_miss_seniority, null, false, component);
  }

  public static MissSeniorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissSeniorityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MissSeniorityBinding)bind(component, view, R.layout.activity_miss_seniority);
  }
}
