/*
 * Exposes the views of the activity_share_app layout as final fields and holds three bindable
 * values: a friend-list adapter, a RecyclerView layout manager and a share view model. The views
 * are fixed at construction. The bindable values sit in protected fields that the getters read,
 * but the setters are abstract, so storing a value and scheduling a rebind is left to a concrete
 * subclass. The inflate and bind overloads follow one pattern: the public ones fetch the default
 * binding component and delegate to deprecated ones that take it explicitly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ShareAppFriendAdapter;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  /**
   * Null in this class until a value arrives through the abstract setAdapter; getAdapter is its
   * only reader here.
   */
  @Bindable
  protected ShareAppFriendAdapter adapter;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RecyclerView appList;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final RelativeLayout moreLayout;

  /** ShareAppActivity's name for the same view (mCommentEmptyView): the empty-list placeholder. */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout shareQqLayout;

  @NonNull
  public final RelativeLayout shareWechatLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected UserShareViewModel viewModel;

  /**
   * Views arrive by position in an order that differs from the field declarations, so callers must
   * match this parameter list, not the field order. Swapping two arguments of the same type, such
   * as the RelativeLayouts, still compiles but binds the wrong views.
   */
  protected ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView copyImage, TextView hintText, RelativeLayout moreLayout,
      RelativeLayout shareQqLayout, Button cancelButton, ImageView backImage, ImageView qrImage,
      TextView linkText, RelativeLayout shareWechatLayout, TextView titleText, RecyclerView appList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.copyImage = copyImage;
    this.backImage = backImage;
    this.container = container;
    this.hintText = hintText;
    this.qrImage = qrImage;
    this.appList = appList;
    this.linkText = linkText;
    this.moreLayout = moreLayout;
    // emptyLayout gets the same object as moreLayout, so both fields refer to one RelativeLayout,
    // and any change made through either acts on that single view.
    this.emptyLayout = moreLayout;
    this.refreshLayout = refreshLayout;
    this.shareQqLayout = shareQqLayout;
    this.shareWechatLayout = shareWechatLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree from activity_share_app and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_app, null, false, component);
  }

  public static ActivityShareAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareAppBinding)bind(component, view, R.layout.activity_share_app);
  }

  /**
   * Returns null until an adapter has been stored.
   */
  @Nullable
  public ShareAppFriendAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Nullable
  public UserShareViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable ShareAppFriendAdapter adapter);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setViewModel(@Nullable UserShareViewModel viewModel);
}
