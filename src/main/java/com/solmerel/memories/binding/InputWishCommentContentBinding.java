/*
 * Exposes the views of the activity_input_wish_comment_content layout, an EditText for input and a
 * TextView for a count, through a binding object that the data binding library creates. Every
 * factory resolves either to inflateInternal, for fresh inflation, or to bind, for a view that
 * already exists. The shorter overloads only add DataBindingUtil's default component.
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

public abstract class InputWishCommentContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText inputText;

  /**
   * Takes inputText before countText, the reverse of the field order. The two types differ, so a
   * swapped call fails to compile instead of mixing up the views.
   */
  protected InputWishCommentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.countText = countText;
  }

  @NonNull
  public static InputWishCommentContentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputWishCommentContentBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_wish_comment_content, null, false, bindingComponent);
  }

  @NonNull
  public static InputWishCommentContentBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and then LayoutInflater ignores attachToRoot, so the result matches
    // inflateLayout.
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputWishCommentContentBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies the root view's XML layout params even when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_wish_comment_content, root, attachToRoot, bindingComponent);
  }

  public static InputWishCommentContentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputWishCommentContentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from activity_input_wish_comment_content, the
    // layout id passed to bind.
    return (InputWishCommentContentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_input_wish_comment_content);
  }
}
