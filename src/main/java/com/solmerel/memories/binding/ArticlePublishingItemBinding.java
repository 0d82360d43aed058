/*
 * Declares the view handles for the article publishing item layout and the static entry points
 * that produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_article_publishing_item, and every bind overload ends in ViewDataBinding.bind
 * with the same layout id. The concrete subclass returned is therefore chosen by that layout id.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() as the binding component
 * before delegating.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Abstract, so a subclass supplies the ViewDataBinding hooks such as executeBindings. Because the
 * constructor is protected, code outside the package gets instances through inflate or bind.
 */
public abstract class ArticlePublishingItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText editText;
    @androidx.annotation.NonNull
    public final ImageView imageViewOne;
    @androidx.annotation.NonNull
    public final ImageView imageViewTwo;
    @androidx.annotation.NonNull
    public final ImageView imageViewThree;
    @androidx.annotation.NonNull
    public final ImageView imageViewFour;
    @androidx.annotation.NonNull
    public final LinearLayout layoutRoot;
    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayoutRoot;
    @androidx.annotation.NonNull
    public final TextView titleView;

  /**
   * A subclass passes views taken from its mapped bindings array, in this exact parameter order.
   * _localFieldCount goes to ViewDataBinding to size its tracking of observable fields.
   */
  protected ArticlePublishingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView imageViewOne, ImageView imageViewTwo,
      ImageView imageViewThree, ImageView imageViewFour, LinearLayout layoutRoot,
      RelativeLayout relativeLayoutRoot, TextView titleView) {
    // The superclass must be initialized first; the fields below are final and assigned exactly
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.layoutRoot = layoutRoot;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.titleView = titleView;
  }

  @androidx.annotation.NonNull
  public static ArticlePublishingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      // Delegates to the two-argument form, which inflates with no parent, so the root is not
      // attached to any ViewGroup.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ArticlePublishingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Same as the four-argument overload with the default component. When attachToParent is
      // true, the inflated root is added to parent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ArticlePublishingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns the binding instance that matches it, cast
    // to this type.
    return ViewDataBinding.<ArticlePublishingItemBinding>inflateInternal(inflater, R.layout.activity_article_publishing_item, parent, attachToParent, bindingComponent);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ArticlePublishingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // A null parent and false attach mean the root is created standalone. LayoutInflater then has
    // no parent from which to build layout params for the root.
    return ViewDataBinding.<ArticlePublishingItemBinding>inflateInternal(inflater, R.layout.activity_article_publishing_item, null, false, bindingComponent);
  }

  public static ArticlePublishingItemBinding bind(@androidx.annotation.NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlePublishingItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id on an already inflated view.
    // The cast holds only when view was inflated from activity_article_publishing_item.
    return (ArticlePublishingItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_article_publishing_item);
  }
}
