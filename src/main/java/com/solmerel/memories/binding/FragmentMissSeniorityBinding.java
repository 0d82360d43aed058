/*
 * Binds the fragment_miss_seniority layout, a RecyclerView together with a SmartRefreshLayout. It
 * carries three bindable values that the layout reads: a layout manager, a MemorialHallViewModel
 * and a MemorialHallAdapter. Callers inflate or bind through the static factories, then supply the
 * three values through abstract setters that a concrete subclass implements. The getters only
 * return what was last stored, which is null before any set. ReminiscenceGreatPersonBinding uses
 * the same three property types.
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
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMissSeniorityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held separately from recyclerView. The list only gets this manager through the layout's bound
   * expressions once setLayoutManager has stored one.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected MemorialHallViewModel viewModel;

  @Bindable
  protected MemorialHallAdapter adapter;

  /**
   * Only the two widgets arrive here. The three bindable properties start null and are filled
   * later through their setters.
   */
  protected FragmentMissSeniorityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by the concrete subclass. Each of the three setters stores its own value
   * independently, as far as the fields declared here show.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  @Nullable
  public MemorialHallViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    return adapter;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the
   * view. This is the usual combination when a container is known but adding is left to someone
   * else.
   */
  @NonNull
  public static FragmentMissSeniorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissSeniorityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_miss_seniority, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the resulting root view has default layout parameters until it
   * is placed in a container.
   */
  @NonNull
  public static FragmentMissSeniorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissSeniorityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_miss_seniority, null, false, component);
  }

  /**
   * The view must come from fragment_miss_seniority, because the binding made for that layout id
   * is cast to this type.
   */
  public static FragmentMissSeniorityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissSeniorityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMissSeniorityBinding)bind(component, view, R.layout.fragment_miss_seniority);
  }
}
