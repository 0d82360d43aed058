/*
 * Binds the activity_article_search layout to its views: a search input, a result list, a refresh
 * layout and an empty-state text. It also declares three @Bindable variables: the list adapter, a
 * layout manager and a HomeListViewModel. Instances come from the static inflate and bind methods,
 * which default the binding component and pass the layout id to ViewDataBinding. The variable
 * setters are abstract, so what a set does is decided by the concrete subclass. The getters here
 * only return the protected fields.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchInput;

  /**
   * Stays null until the subclass setter stores an adapter; getAdapter returns whatever is held,
   * null included.
   */
  @Bindable
  protected HomeArticleAdapter adapter;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected HomeListViewModel viewModel;

  protected ActivityArticleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, EditText searchInput, RecyclerView resultList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(@Nullable HomeArticleAdapter adapter);

  @Nullable
  public HomeArticleAdapter getAdapter() {
    return this.adapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return this.layoutManager;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return this.viewModel;
  }

  @NonNull
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return ActivityArticleSearchBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityArticleSearchBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_search, null, false, component);
  }

  public static ActivityArticleSearchBinding bind(@NonNull View view) {
    return ActivityArticleSearchBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this class.
    return (ActivityArticleSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_article_search);
  }
}
