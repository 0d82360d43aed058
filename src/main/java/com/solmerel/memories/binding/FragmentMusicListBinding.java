/*
 * Binding base for R.layout.fragment_music_list that exposes a title text, a RecyclerView and a
 * SmartRefreshLayout. It also carries two bindable variables, a MusicListAdapter and a
 * RecyclerView LayoutManager. The setters are abstract, so the concrete binding for the layout
 * decides how a value reaches the views, while the getters here only read back the protected
 * fields. Instances come from the static inflate or bind overloads, which all resolve to the same
 * layout id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MusicListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMusicListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Protected so the concrete binding can write it; null until a value is stored.
   */
  @Bindable
  protected MusicListAdapter adapter;

  /**
   * Typed as the general LayoutManager, so any RecyclerView layout manager can be passed in, not
   * only a linear one.
   */
  @Bindable
  protected LayoutManager layoutManager;

  protected FragmentMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(@Nullable MusicListAdapter adapter);

  @Nullable
  public MusicListAdapter getAdapter() {
    // Returns the stored field, not a value read back from recyclerView.
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LayoutManager layoutManager);

  @Nullable
  public LayoutManager getLayoutManager() {
    // Returns the stored field, not a value read back from recyclerView.
    return layoutManager;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false gives the root that parent's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentMusicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return (FragmentMusicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_list, null, false, component);
  }

  public static FragmentMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_music_list; the cast relies on its
    // generated class extending this type.
    return (FragmentMusicListBinding)bind(component, view, R.layout.fragment_music_list);
  }
}
