/*
 * Gives typed access to the two views of the activity_article_content_input layout, a text editor
 * and a count label. Callers get an instance either by inflating the layout through one of the
 * inflate overloads or by wrapping an already inflated view with bind. Each overload without a
 * component argument passes DataBindingUtil's default component to a longer overload. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityArticleContentInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView countText;

  protected ActivityArticleContentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEdit, TextView countText) {
    // The parent constructor must run first; it records the root view and the count of observed
    // local fields before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.countText = countText;
  }

  @NonNull
  public static ActivityArticleContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_content_input, null, false, component);
  }

  @Deprecated
  public static ActivityArticleContentInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArticleContentInputBinding)ViewDataBinding.bind(component, view, R.layout.activity_article_content_input);
  }

  @NonNull
  public static ActivityArticleContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArticleContentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_article_content_input, root, attachToRoot, component);
  }
}
