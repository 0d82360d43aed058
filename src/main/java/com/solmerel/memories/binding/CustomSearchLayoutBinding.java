/*
 * Exposes the views of R.layout.custom_search_layout: the search field, the bar layout, a
 * right-end view and an empty-state view. The binding is built by inflating that layout or by
 * wrapping a view already inflated from it. The constructor fills every field, and searchEdit is
 * not a separate view but a second reference to the same edit text as searchInput. The inflate and
 * bind overloads without a component forward to the component versions with
 * DataBindingUtil.getDefaultComponent().
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class CustomSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  protected CustomSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchInput, LinearLayout searchLayout, View rightView, View emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    // Both names point at one AppCompatEditText, so text, listeners or visibility set through
    // either name show through the other.
    this.searchEdit = searchInput;
    this.rightView = rightView;
    this.emptyLayout = emptyLayout;
  }

  /** View at the right end of the bar (id rightView); MemoriesHallFamousPersonActivity hides it. */
  @NonNull
  public final View rightView;

  /** Part of the bar (id emptyLayout) that ReminiscenceGreatPersonActivity shows only for type 1. */
  @NonNull
  public final View emptyLayout;

  /** The search field (etSearchView) under the name MemoriesHallFamousPersonActivity uses. */
  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the cast relies on the generated class for
    // custom_search_layout extending this type.
    return (CustomSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree with no parent layout
    // params.
    return (CustomSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_search_layout, null, false, component);
  }

  public static CustomSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated custom_search_layout, or the cast cannot
    // hold.
    return (CustomSearchLayoutBinding)bind(component, view, R.layout.custom_search_layout);
  }
}
