/*
 * Gives typed access to the empty-state label and friend list of the activity_share_friend layout.
 * The inflate and bind overloads fill in DataBindingUtil's default component when none is passed.
 * They finally call ViewDataBinding with the activity_share_friend layout id, and the constructor
 * just stores the two view references.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class ActivityShareFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * No adapter variable is declared here, so the adapter has to be set on this RecyclerView
   * directly.
   */
  @NonNull
  public final RecyclerView friendList;

  protected ActivityShareFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView friendList) {
    // Runs before the fields are set, as Java requires, registering the root view and local field
    // count with the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.friendList = friendList;
  }

  @NonNull
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached to any parent, as the parent is null and attachToRoot is
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_friend, null, false, component);
  }

  public static ActivityShareFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is allowed; bind(View) passes the default one.
    return (ActivityShareFriendBinding)ViewDataBinding.bind(component, view, R.layout.activity_share_friend);
  }

  @NonNull
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_friend, root, attachToRoot, component);
  }
}
