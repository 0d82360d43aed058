/*
 * Binds the fragment_memories_hall_person layout: five final view fields (a header row with icon
 * and title, a list and its refresh container) and three bindable variables, namely a layout
 * manager, a MemorialHallViewModel and a MemorialHallAdapter. Callers create the binding with
 * inflate or bind, then push the variables in through the abstract setters, which a concrete
 * subclass implements. The getters return the protected fields directly and give null until
 * something has been set. The adapter type matches the one in MemorialHallBinding4.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public abstract class MemoriesHallPersonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as the general RecyclerView.LayoutManager, so any manager type can be set, not only a
   * linear one.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected MemorialHallViewModel viewModel;

  @Bindable
  protected MemorialHallAdapter adapter;

  /**
   * All five views are passed in at construction and kept in final fields, so they are fixed for
   * the life of this binding.
   */
  protected MemoriesHallPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout, ImageView icon, TextView titleText, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.icon = icon;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Abstract; any observation of the view model or view refresh happens in the subclass that
   * implements it.
   */
  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  @Nullable
  public MemorialHallViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  /**
   * Returns the stored adapter as is, which may be null.
   */
  @Nullable
  public MemorialHallAdapter getAdapter() {
    return adapter;
  }

  /**
   * Chains through the two-argument overload with the default component, giving a tree with no
   * parent.
   */
  @NonNull
  public static MemoriesHallPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemoriesHallPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoriesHallPersonBinding>inflateInternal(inflater, R.layout.fragment_memories_hall_person, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MemoriesHallPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null root and attachToRoot false, whatever component is given.
    return ViewDataBinding.<MemoriesHallPersonBinding>inflateInternal(inflater, R.layout.fragment_memories_hall_person, null, false, component);
  }

  @NonNull
  public static MemoriesHallPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the fragment's views already exist; it binds them rather than inflating a second
   * copy.
   */
  public static MemoriesHallPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemoriesHallPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemoriesHallPersonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_memories_hall_person);
  }
}
