/*
 * Wraps a layout holding a MagicIndicator, a HorizontalRefreshLayout and a RecyclerView, and
 * carries one bindable adapter variable of type ResourceBgPicMemberAdapter. getAdapter reads the
 * protected field directly, while setAdapter is abstract, so storing the adapter and applying it
 * to the views falls to a concrete subclass. Static factories either inflate this layout or bind
 * an existing view of it through ViewDataBinding. The component-free overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ResourceBgPicMemberAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public abstract class FragmentResourceBgPicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalRefreshLayout refreshLayout;

  @Bindable
  protected ResourceBgPicMemberAdapter adapter;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The constructor takes the indicator, list and refresh layout in that order and stores them by
   * name, independent of the field declaration order.
   */
  protected FragmentResourceBgPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, RecyclerView recyclerView,
      HorizontalRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Deprecated
  public static FragmentResourceBgPicBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes root was inflated from this layout, since that id is all bind receives.
    return (FragmentResourceBgPicBinding)bind(component, root, R.layout.fragment_resource_bg_pic);
  }

  @Deprecated
  public static @NonNull FragmentResourceBgPicBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflateInternal(inflater, R.layout.fragment_resource_bg_pic, null, false, component);
  }

  @Deprecated
  public static @NonNull FragmentResourceBgPicBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout parameters come from root when it is non-null; attachment happens only when
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.fragment_resource_bg_pic, root, attachToRoot, component);
  }

  public static FragmentResourceBgPicBinding bindView(@NonNull View root) {
    // Fills in the nullable default component and forwards to the deprecated bindView.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull FragmentResourceBgPicBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static @NonNull FragmentResourceBgPicBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows null; the subclass decides what a null adapter does to the bound
   * RecyclerView.
   */
  public abstract void setAdapter(@Nullable ResourceBgPicMemberAdapter adapter);

  @Nullable
  public ResourceBgPicMemberAdapter getAdapter() {
    // Returns the current field value, which is null if no adapter has been stored.
    return adapter;
  }
}
