/*
 * Wraps the article publishing screen's layout in a set of final view references and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each factory ends in a ViewDataBinding call keyed by R.layout.activity_article_publish, and the
 * short overloads only fill in the default binding component. The constructor is protected, so
 * callers get instances through inflate or bind rather than by new.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ArticlePublishBinding extends ViewDataBinding {

  @NonNull public final Switch switchSetting;

  @NonNull public final ImageView ivArrow;

  @NonNull public final TextView tvTitle;

  @NonNull public final RelativeLayout rlContainer;

  @NonNull public final LinearLayout llRow;

  @NonNull public final ImageView ivPhoto;
  /** ArticlePublishActivity's name for the same view (mPermissionImg): the read-permission icon. */
  @NonNull public final ImageView ivPermission;

  @NonNull public final TextView tvValue;

  @NonNull public final LinearLayout llFirst;

  @NonNull public final LinearLayout llSecond;

  @NonNull public final EditText etTitle;

  @NonNull public final EditText etContent;

  protected ArticlePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchSetting, ImageView ivArrow, TextView tvTitle, RelativeLayout rlContainer,
      LinearLayout llRow, ImageView ivPhoto, TextView tvValue, LinearLayout llFirst,
      LinearLayout llSecond, EditText etTitle, EditText etContent) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its array of field observers
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSetting = switchSetting;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
    this.rlContainer = rlContainer;
    this.llRow = llRow;
    this.ivPhoto = ivPhoto;
    // The constructor has no separate argument for ivPermission and gives it the ivPhoto argument,
    // so both fields hold one ImageView and a change made through either shows in the other.
    this.ivPermission = ivPhoto;
    this.tvValue = tvValue;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.etTitle = etTitle;
    this.etContent = etContent;
  }

  @NonNull
  public static ArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_publish, null, false, component);
  }

  public static ArticlePublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlePublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_article_publish, the layout id
    // passed along with it.
    return (ArticlePublishBinding)bind(component, view, R.layout.activity_article_publish);
  }
}
