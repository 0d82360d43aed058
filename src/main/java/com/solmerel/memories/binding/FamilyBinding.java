/*
 * Exposes six views from the activity_family layout as final fields assigned once in the
 * constructor: an image, a background view, a list, two text views and an edit field. It has no
 * bindable variables. Every inflate and bind overload targets R.layout.activity_family, and those
 * without a component argument use DataBindingUtil's default component.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class FamilyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText editText;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each field is assigned
   * one-to-one and cannot be reassigned later.
   */
  protected FamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View backgroundView, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backgroundView = backgroundView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.editText = editText;
  }

  @NonNull
  public static FamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null root and attachToRoot false, so the caller attaches the
    // returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family, null, false, bindingComponent);
  }

  @NonNull
  public static FamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family, root, attachToRoot, bindingComponent);
  }

  public static FamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from activity_family, the layout id handed to
    // bind here.
    return (FamilyBinding)bind(bindingComponent, view, R.layout.activity_family);
  }
}
