/*
 * Abstract binding for the home tab list fragment layout. It exposes the root layout, a text view,
 * the list and the refresh view, plus three bindable properties: an adapter, a layout manager and
 * a view model. Subclasses store these through the abstract setters, and the getters return the
 * stored values. Factory overloads without a component use DataBindingUtil's default one and
 * funnel into calls that pass R.layout.fragment_tab_home_list to the base class.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabHomeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected HomeArticleAdapter mAdapter;

  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;

  /**
   * The view model property is named VModel, so its setter and getter are setVModel and getVModel.
   */
  @Bindable
  protected HomeListViewModel mVModel;

  /**
   * Unlike the private root fields in the concrete bindings, this root layout is public and can be
   * reached by callers.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameters run rootLayout, firstText, recyclerView, refreshLayout, which differs from the
   * field declaration order, so a subclass must pass the views in this order.
   */
  protected FragmentTabHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView firstText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentTabHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_tab_home_list casts cleanly to this type.
    return (FragmentTabHomeListBinding)bind(component, view, R.layout.fragment_tab_home_list);
  }

  @NonNull
  public static FragmentTabHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentTabHomeListBinding)inflateInternal(inflater, R.layout.fragment_tab_home_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return (FragmentTabHomeListBinding)inflateInternal(inflater, R.layout.fragment_tab_home_list, null, false, component);
  }

  public abstract void setAdapter(@Nullable HomeArticleAdapter adapter);

  @Nullable
  public HomeArticleAdapter getAdapter() {
    // Returns the stored field, which stays null until setAdapter runs.
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setVModel(@Nullable HomeListViewModel vModel);

  @Nullable
  public HomeListViewModel getVModel() {
    // Reflects only what setVModel stored; nothing here reads it from the views.
    return mVModel;
  }
}
