/*
 * Abstract binding for the fragment_multi_rv layout, exposing one RecyclerView and two bindable
 * variables, a MultiItemImageAdapter and a LinearLayoutManager. A subclass implements the two
 * setters, which store values in the protected fields that the getters return. The static inflate
 * and bind overloads create the binding from fragment_multi_rv, falling back to DataBindingUtil's
 * default component when none is passed.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MultiItemImageAdapter;

public abstract class MultiRvFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getAdapter and assigned by the subclass's setAdapter.
   */
  @Bindable
  protected MultiItemImageAdapter adapter;

  @Bindable
  protected LinearLayoutManager layoutManager;

  protected MultiRvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable MultiItemImageAdapter adapter);

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public MultiItemImageAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @NonNull
  public static MultiRvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiRvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultiRvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no parent layout parameters are applied and attachToRoot has
    // no effect.
    return ViewDataBinding.<MultiRvFragmentBinding>inflateInternal(inflater, R.layout.fragment_multi_rv, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MultiRvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return ViewDataBinding.<MultiRvFragmentBinding>inflateInternal(inflater, R.layout.fragment_multi_rv, null, false, component);
  }

  public static MultiRvFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiRvFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_multi_rv; the cast throws if
    // the view belongs to another binding type.
    return (MultiRvFragmentBinding)bind(component, view, R.layout.fragment_multi_rv);
  }
}
