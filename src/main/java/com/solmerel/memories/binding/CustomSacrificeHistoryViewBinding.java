/*
 * Gives typed access to the eight views of the custom_sacrifice_history_view layout and offers
 * static ways to get them, either by inflating that layout or by attaching to a view already
 * inflated from it. Every factory ends in the base class's inflateInternal or bind with the same
 * layout id. The default binding component is passed unless the caller gives one. The view fields
 * are final and set once in the constructor, so each keeps pointing at the same widget for the
 * binding's lifetime.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class CustomSacrificeHistoryViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final View dividerView;

  /**
   * The concrete subclass passes in widgets it has already found in the inflated tree.
   * _localFieldCount tells the base class how many observable local fields it must make room to
   * track.
   */
  protected CustomSacrificeHistoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout layoutContent, TextView textTitle,
      TextView textSubtitle, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
      RelativeLayout layoutRelative, View dividerView) {
    // Java requires the base constructor to run before any field is assigned, so the base state
    // exists before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.layoutRelative = layoutRelative;
    this.dividerView = dividerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself. With true, the view is added to root during inflation.
   */
  @NonNull
  public static CustomSacrificeHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSacrificeHistoryViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.custom_sacrifice_history_view, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the view has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static CustomSacrificeHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSacrificeHistoryViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.custom_sacrifice_history_view, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because the binding
   * produced for that layout id is cast to this type.
   */
  public static CustomSacrificeHistoryViewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSacrificeHistoryViewBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (CustomSacrificeHistoryViewBinding)bind(component, view, R.layout.custom_sacrifice_history_view);
  }
}
