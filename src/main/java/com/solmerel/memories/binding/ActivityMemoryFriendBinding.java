/*
 * Exposes four views of the activity_memory_friend layout: the empty-state image, the
 * RecyclerView, the SmartRefreshLayout and the RoundedImageView avatar. It also holds three
 * bindable variables: a MemorialHallAdapter, a RecyclerView.LayoutManager and a
 * MemorialHallViewModel. The inflate overloads go through ViewDataBinding.inflateInternal, the
 * ones without a component use DataBindingUtil.getDefaultComponent(), and bind wraps an inflated
 * tree. Each variable is assigned only through its abstract setter, which a concrete subclass
 * implements, and its getter returns the stored value or null.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMemoryFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * All three bindable variables start null. The list's adapter and layout manager are supplied by
   * whoever calls the setters rather than being created in this class.
   */
  @Bindable
  protected MemorialHallAdapter adapter;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected MemorialHallViewModel viewModel;

  /**
   * Stores the four views after the base class takes the binding component, the root and the
   * observed local field count.
   */
  protected ActivityMemoryFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RoundedImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static ActivityMemoryFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memory_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoryFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memory_friend, null, false, component);
  }

  public static ActivityMemoryFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoryFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemoryFriendBinding)ViewDataBinding.bind(component, view, R.layout.activity_memory_friend);
  }

  /**
   * This setter is abstract, so the concrete binding decides how the adapter is stored in the
   * adapter field.
   */
  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    return adapter;
  }

  /**
   * Same contract for the layout manager. getLayoutManager returns null until this is called.
   */
  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Same contract for the view model, which getViewModel reads back.
   */
  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  @Nullable
  public MemorialHallViewModel getViewModel() {
    return viewModel;
  }
}
