/*
 * Holds direct references to the community screen's four tab icons, its TabLayout and its
 * ViewPager, and creates them either by inflating R.layout.activity_community or by binding an
 * existing view. The overloads without a component delegate to the deprecated ones with
 * DataBindingUtil's default component, so every path meets in ViewDataBinding.inflateInternal or
 * bind.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CommunityBinding extends ViewDataBinding {

  /**
   * The four icon fields are separate views from tabLayout, and nothing here links icon N to tab
   * N, so any pairing is left to the code that uses them.
   */
  @NonNull public final ImageView ivTabIcon1;

  @NonNull public final ImageView ivTabIcon2;

  @NonNull public final ImageView ivTabIcon3;

  @NonNull public final ImageView ivTabIcon4;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final ViewPager viewPager;

  protected CommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabIcon1, ImageView ivTabIcon2, ImageView ivTabIcon3, ImageView ivTabIcon4,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabIcon1 = ivTabIcon1;
    this.ivTabIcon2 = ivTabIcon2;
    this.ivTabIcon3 = ivTabIcon3;
    this.ivTabIcon4 = ivTabIcon4;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is attached nowhere and gets no
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community, null, false, component);
  }

  public static CommunityBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityBinding)bind(component, view, R.layout.activity_community);
  }
}
