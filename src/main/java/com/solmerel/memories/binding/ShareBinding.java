/*
 * Binds the activity_share layout: eleven final view fields (a toolbar row, a root layout, two
 * icons, a list and six text views) plus three bindable variables, a layout manager, a
 * UserShareViewModel and a ShareYqrAdapter. After creation a caller sets these through abstract
 * setters implemented by a concrete subclass, and the getters return the protected fields, which
 * are null until set. inflate overloads build a fresh tree through inflateInternal, and bind
 * overloads wrap one that already exists, both keyed by R.layout.activity_share.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ShareYqrAdapter;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;

public abstract class ShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Accepts any RecyclerView.LayoutManager subtype.
   */
  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  @Bindable
  protected UserShareViewModel viewModel;

  @Bindable
  protected ShareYqrAdapter adapter;

  /**
   * Parameters must be passed in the declared order, because several share the type TextView or
   * ImageView and a swapped argument would still compile.
   */
  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat toolbarLayout, RelativeLayout rootLayout, ImageView icon1,
      ImageView icon2, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView text1, TextView text2, TextView text3, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Abstract; how the view model feeds the text views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable UserShareViewModel viewModel);

  @Nullable
  public UserShareViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setAdapter(@Nullable ShareYqrAdapter adapter);

  /**
   * Returns null if setAdapter has not been called yet.
   */
  @Nullable
  public ShareYqrAdapter getAdapter() {
    return adapter;
  }

  /**
   * Equivalent to inflating with a null root, attachToRoot false and the default component.
   */
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  /**
   * With attachToRoot true the inflated tree is added to root right away; with false the caller
   * adds it.
   */
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight through to ViewDataBinding.bind along with the
   * layout id.
   */
  @Deprecated
  public static ShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareBinding) ViewDataBinding.bind(component, view, R.layout.activity_share);
  }
}
