/*
 * Abstract binding for activity_reminiscence_list, giving typed access to four LinearLayout
 * containers, a BanScrollViewPager and titleBar, the nested binding of an included layout. Five
 * bindable variables live in protected fields: two MemorialHallAdapter values, two
 * LinearLayoutManager values and a click listener. A subclass fills them through the abstract
 * setters, and the getters return them. The static inflate and bind overloads all resolve to the
 * activity_reminiscence_list layout id, using DataBindingUtil's default component when no
 * component is given.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.view.BanScrollViewPager;

public abstract class ReminiscenceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * A binding object for the included layout rather than a View; that layout's own views are
   * reached through it.
   */
  @NonNull
  public final CustomSearchLayoutBinding titleBar;

  @NonNull
  public final BanScrollViewPager pager;

  @Bindable
  protected MemorialHallAdapter adapter;

  /**
   * Independent of adapter; each has its own setter and getter.
   */
  @Bindable
  protected MemorialHallAdapter secondAdapter;

  /**
   * Set through setClick and read through getClickListener; the setter and getter names differ.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected LinearLayoutManager layoutManager;

  @Bindable
  protected LinearLayoutManager secondLayoutManager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding.
   */
  protected ReminiscenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, LinearLayout rightContainer, LinearLayout topContainer,
      LinearLayout bottomContainer, CustomSearchLayoutBinding titleBar,
      BanScrollViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.titleBar = titleBar;
    this.pager = pager;
  }

  public abstract void setAdapter(@Nullable MemorialHallAdapter adapter);

  public abstract void setSecondAdapter(@Nullable MemorialHallAdapter secondAdapter);

  /**
   * This is the setter for clickListener; a caller looking for setClickListener will not find one.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  public abstract void setSecondLayoutManager(@Nullable LinearLayoutManager secondLayoutManager);

  @Nullable
  public MemorialHallAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public MemorialHallAdapter getSecondAdapter() {
    return secondAdapter;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @Nullable
  public LinearLayoutManager getSecondLayoutManager() {
    return secondLayoutManager;
  }

  @NonNull
  public static ReminiscenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReminiscenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReminiscenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, which leaves the inflated tree without parent layout parameters and makes
    // attachToRoot ignored.
    return ViewDataBinding.<ReminiscenceListBinding>inflateInternal(inflater, R.layout.activity_reminiscence_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReminiscenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReminiscenceListBinding>inflateInternal(inflater, R.layout.activity_reminiscence_list, null, false, component);
  }

  public static ReminiscenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReminiscenceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the view's binding is of another type.
    return (ReminiscenceListBinding)bind(component, view, R.layout.activity_reminiscence_list);
  }
}
