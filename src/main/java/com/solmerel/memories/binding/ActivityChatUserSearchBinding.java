/*
 * Holds the views of the activity_chat_user_search layout, which are a search field, a title and a
 * result list. It also holds two bindable values, the list adapter and its layout manager.
 * Instances come from the inflate or bind overloads, which use the default binding component when
 * none is given and delegate to ViewDataBinding with the activity_chat_user_search layout id. The
 * setters are abstract, so a concrete subclass decides how a new adapter or layout manager is
 * handled; the getters only return the stored field.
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
import com.solmerel.memories.adapter.FriendsSearchAdapter;

public abstract class ActivityChatUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Stays null until something assigns it, so getAdapter may return null right after inflation.
   */
  @Bindable
  protected FriendsSearchAdapter adapter;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RecyclerView.LayoutManager layoutManager;

  protected ActivityChatUserSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, EditText searchInput, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.resultList = resultList;
  }

  /**
   * Abstract, so the concrete subclass supplies the body; the nullable parameter allows the
   * adapter to be cleared.
   */
  public abstract void setAdapter(
      @Nullable FriendsSearchAdapter adapter);

  @Nullable
  public FriendsSearchAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static ActivityChatUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_user_search, null, false, component);
  }

  @Deprecated
  public static ActivityChatUserSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatUserSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_chat_user_search);
  }

  @NonNull
  public static ActivityChatUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatUserSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_user_search, root, attachToRoot, component);
  }

  /**
   * Abstract like setAdapter; a RecyclerView lays out no rows without a layout manager, so one has
   * to reach resultList from this setter or elsewhere.
   */
  public abstract void setLayoutManager(
      @Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return layoutManager;
  }
}
