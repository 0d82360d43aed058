/*
 * Gives typed access to a MagicIndicator, a RecyclerView and a HorizontalRefreshLayout in
 * R.layout.fragment_resource_music, plus one bindable ResourceBgPicAdapter variable. The inflate
 * overloads build the tree from the layout and the bind overloads wrap one that exists. Both
 * finish in ViewDataBinding, with DataBindingUtil.getDefaultComponent() standing in whenever no
 * component is passed. The adapter variable is read with getAdapter and written only through the
 * abstract setAdapter.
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
import com.solmerel.memories.adapter.ResourceBgPicAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public abstract class FragmentResourceMusicBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalRefreshLayout refreshLayout;

  /**
   * Observable adapter slot of type ResourceBgPicAdapter. It holds null until assigned, and
   * getAdapter returns that value as is.
   */
  @Bindable
  protected ResourceBgPicAdapter adapter;

  /**
   * The three views have different declared types, and each is stored only after the
   * ViewDataBinding base has been initialised.
   */
  protected FragmentResourceMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, RecyclerView recyclerView,
      HorizontalRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public ResourceBgPicAdapter getAdapter() {
    return adapter;
  }

  /**
   * Abstract: a concrete subclass decides how a new adapter, possibly null, reaches the views.
   */
  public abstract void setAdapter(@Nullable ResourceBgPicAdapter adapter);

  /**
   * Uses the default component, null root and attachToRoot false, so the tree is returned
   * unattached.
   */
  @NonNull
  public static FragmentResourceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resource_music, root, attachToRoot, component);
  }

  /**
   * Lets the caller pick the parent and the attach behaviour while supplying the default
   * component.
   */
  @NonNull
  public static FragmentResourceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResourceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resource_music, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_resource_music view tree, using the default component.
   */
  public static FragmentResourceMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the general ViewDataBinding returned for this layout id to this class.
   */
  @Deprecated
  public static FragmentResourceMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResourceMusicBinding)ViewDataBinding.bind(component, view, R.layout.fragment_resource_music);
  }
}
