/*
 * Binds the activity_memorial_hall layout, with four final view fields plus three bindable
 * variables (a click listener, a MemorialHallAdapter and a LinearLayoutManager) that callers
 * supply after the binding exists. The setters are abstract, so a concrete subclass decides how
 * each value reaches the views, while the getters only read back the protected fields. Instances
 * come from the static inflate overloads, which all reach inflateInternal with this layout id, or
 * from bind, which wraps an existing view.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MemorialHallBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until a setter stores a value, so getClick returns null before that.
   */
  @Bindable
  protected View.OnClickListener click;

  @Bindable
  protected MemorialHallAdapter adapter;

  /**
   * Typed as LinearLayoutManager, so setLayoutManager accepts nothing more general than that
   * class.
   */
  @Bindable
  protected LinearLayoutManager layoutManager;

  protected MemorialHallBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout container,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract: what happens on a null listener, and whether the views update, depends on the
   * concrete subclass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return click;
  }

  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Default component, no parent, not attached: the same result as inflate(inflater, null, false).
   */
  @NonNull
  public static MemorialHallBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemorialHallBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemorialHallBinding4>inflateInternal(inflater, R.layout.activity_memorial_hall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MemorialHallBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemorialHallBinding4>inflateInternal(inflater, R.layout.activity_memorial_hall, null, false, component);
  }

  /**
   * A non-null root with attachToRoot false lets the parent supply layout parameters without
   * adding the new view to it.
   */
  @NonNull
  public static MemorialHallBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the returned object is the same binding type as the
   * inflate overloads produce.
   */
  public static MemorialHallBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemorialHallBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (MemorialHallBinding4) ViewDataBinding.bind(component, view, R.layout.activity_memorial_hall);
  }
}
