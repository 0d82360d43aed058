/*
 * Holds typed references to the views of the activity_article_publishing layout, plus two bindable
 * values for its list: an adapter and a linear layout manager. Every static inflate or bind
 * factory ends in ViewDataBinding with this same layout resource. The default-component overloads
 * only add DataBindingUtil.getDefaultComponent(). View fields are final and set once in the
 * constructor. The adapter and layoutManager fields change only through the abstract setters, and
 * the getters return the last stored value, which is null before any set.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter2;

public abstract class ActivityArticlePublishingBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ArticlePublishingAdapter2 adapter;

  @Bindable
  protected LinearLayoutManager layoutManager;

  protected ActivityArticlePublishingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, LinearLayout layoutTop, View divider, TextView textSubmit,
      LinearLayout layoutBottom, ImageView imageCover, RecyclerView recyclerView) {
    // ViewDataBinding sizes its storage for observed fields from _localFieldCount. The view
    // arguments arrive already resolved from the inflated layout, so each assignment below just
    // keeps a reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.layoutTop = layoutTop;
    this.divider = divider;
    this.textSubmit = textSubmit;
    this.layoutBottom = layoutBottom;
    this.imageCover = imageCover;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable ArticlePublishingAdapter2 adapter);

  @Nullable
  public ArticlePublishingAdapter2 getAdapter() {
    return adapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  @NonNull
  public static ActivityArticlePublishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the four-argument form with the default component, so both paths inflate the same
    // layout and differ only in the component passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticlePublishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticlePublishingBinding>inflateInternal(inflater, R.layout.activity_article_publishing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticlePublishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticlePublishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // place binding.getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityArticlePublishingBinding>inflateInternal(inflater, R.layout.activity_article_publishing, null, false, component);
  }

  public static ActivityArticlePublishingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticlePublishingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built, so the cast assumes the view
    // came from activity_article_publishing.
    return (ActivityArticlePublishingBinding)bind(component, view, R.layout.activity_article_publishing);
  }
}
