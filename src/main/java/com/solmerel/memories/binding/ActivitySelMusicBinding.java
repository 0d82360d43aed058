/*
 * Gives typed access to the cover ImageView, an indicator LinearLayout, a MagicIndicator and a
 * ViewPager in R.layout.activity_sel_music. It carries no bindable variables, so the only
 * behaviour lies in the constructor and the static factories. The inflate overloads build a new
 * tree from the layout, and the bind overloads wrap an existing one. Both go through
 * ViewDataBinding, with DataBindingUtil.getDefaultComponent() used whenever the caller gives no
 * component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivitySelMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each of the four view parameters has a different declared type, so their order is fixed by the
   * parameter list, and the views are stored only after super has run.
   */
  protected ActivitySelMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout layoutIndicators, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layoutIndicators = layoutIndicators;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Chains to the component overload with the default component, which inflates with null root and
   * attachToRoot false, leaving the tree detached.
   */
  @NonNull
  public static ActivitySelMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sel_music, root, attachToRoot, component);
  }

  /**
   * Passes the caller's root and attachToRoot through together with the default component.
   */
  @NonNull
  public static ActivitySelMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sel_music, null, false, component);
  }

  /**
   * Wraps an already inflated activity_sel_music view tree using the default component.
   */
  public static ActivitySelMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelMusicBinding)ViewDataBinding.bind(component, view, R.layout.activity_sel_music);
  }
}
