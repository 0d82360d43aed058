/*
 * Exposes the views of the album list fragment layout, among them a RecyclerView and a
 * SmartRefreshLayout, along with two bindable variables, a LinearLayoutManager and an
 * AlbumListAdapter. The setters are abstract, so a subclass decides how the stored values reach
 * the RecyclerView. The getters return whatever the fields currently hold, which is null until
 * set. Instances come from the static inflate and bind overloads, which all resolve to
 * R.layout.fragment_album_list and fill in DataBindingUtil's default component when none is given.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @Bindable
  protected LinearLayoutManager layoutManager;

  @Bindable
  protected AlbumListAdapter adapter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * Stores the view references located by the subclass in the inflated hierarchy. The final fields
   * keep them fixed for the life of the binding, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RoundedImageView avatarView, TextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.avatarView = avatarView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  public abstract void setAdapter(@Nullable AlbumListAdapter adapter);

  @Nullable
  public AlbumListAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters and attaching is left to the caller.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.fragment_album_list, and casts the result of
    // ViewDataBinding.bind for that layout id to this type.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
