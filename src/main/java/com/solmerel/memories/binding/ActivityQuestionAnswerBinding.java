/*
 * Binds the activity_question_answer layout to two typed views, a root view and a title text, and
 * declares no bindable variables. Callers get an instance from inflate, which builds the view tree
 * from the layout resource, or from bind, which wraps a view already inflated from that layout.
 * Each public overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload that takes the component explicitly.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public abstract class ActivityQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Views are taken by position, so rootView must come before titleText; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and its XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer, null, false, component);
  }

  public static ActivityQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; view should be the root of
    // an activity_question_answer layout.
    return (ActivityQuestionAnswerBinding)bind(component, view, R.layout.activity_question_answer);
  }
}
