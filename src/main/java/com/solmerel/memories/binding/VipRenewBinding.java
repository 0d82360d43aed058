/*
 * Binds the activity_vip_renew layout and exposes its RecyclerView and TextView as final fields,
 * with no bindable properties. Static inflate methods create the view tree, while bind attaches to
 * a tree that already exists. Every path reaches the base class with the same layout id. The
 * default binding component is used unless one is given.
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

public abstract class VipRenewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Both widgets are found in the inflated tree before construction and stored once, so the fields
   * never change afterwards.
   */
  protected VipRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static VipRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRenewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_vip_renew, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has default layout parameters until it is placed
   * somewhere.
   */
  @NonNull
  public static VipRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRenewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_vip_renew, null, false, component);
  }

  /**
   * The view must have been inflated from activity_vip_renew, because the binding returned for
   * that layout id is cast to this type.
   */
  public static VipRenewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRenewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (VipRenewBinding)bind(component, view, R.layout.activity_vip_renew);
  }
}
