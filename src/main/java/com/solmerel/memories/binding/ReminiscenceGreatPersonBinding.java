/*
 * Binds the activity_reminiscence_great_person layout: a root RelativeLayout, a RecyclerView, a
 * SmartRefreshLayout and a nested binding for an included search layout. Like
 * FragmentMissSeniorityBinding, it carries three bindable values read by the layout: a layout
 * manager, a MemorialHallViewModel and a MemorialHallAdapter. A concrete subclass implements their
 * setters. The getters return only the last stored values, null until set. Instances come from
 * static factories that all resolve to the base class with this one layout id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public abstract class ReminiscenceGreatPersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding object rather than a View. Widgets of the included layout are reached through its
   * own fields, for example contentLayout followed by one of that binding's fields.
   */
  @NonNull
  public final CustomSearchLayoutBinding contentLayout;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected MemorialHallViewModel viewModel;

  @Bindable
  protected MemorialHallAdapter adapter;

  /**
   * The nested binding arrives already built alongside the three widgets. The bindable properties
   * are not parameters and start out null.
   */
  protected ReminiscenceGreatPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutRoot, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CustomSearchLayoutBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Abstract, so how the view model is stored and pushed to the layout's expressions is up to the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a value.
   */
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
   * When attachToRoot is false, root lends only its layout parameters. When true, the inflated
   * tree is added to root immediately.
   */
  @NonNull
  public static ReminiscenceGreatPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminiscenceGreatPersonBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_reminiscence_great_person, root, attachToRoot, component);
  }

  /**
   * Inflating without a parent leaves the root view with default layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static ReminiscenceGreatPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminiscenceGreatPersonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_reminiscence_great_person, null, false, component);
  }

  /**
   * The view must come from activity_reminiscence_great_person, because the binding produced for
   * that layout id is cast to this type.
   */
  public static ReminiscenceGreatPersonBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminiscenceGreatPersonBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ReminiscenceGreatPersonBinding)bind(component, view, R.layout.activity_reminiscence_great_person);
  }
}
