/*
 * Holds references to the ten views of the activity_reminiscence_list_item layout: two side
 * images, three oval avatars, a container and four text fields. It declares no bindable variables,
 * so callers fill the views directly. All inflate overloads target this layout id, and the bind
 * overloads wrap an existing view of it.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public abstract class ActivityReminiscenceListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * One of three avatar slots that share the CustomOvalImageView type; the number in each name is
   * the only thing that tells them apart.
   */
  @NonNull
  public final CustomOvalImageView avatarOne;

  @NonNull
  public final CustomOvalImageView avatarTwo;

  @NonNull
  public final CustomOvalImageView avatarThree;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLocation;

  protected ActivityReminiscenceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLeft, ImageView imageRight,
      CustomOvalImageView avatarOne, CustomOvalImageView avatarTwo, CustomOvalImageView avatarThree,
      RelativeLayout layoutItem, TextView textName, TextView textTime, TextView textContent,
      TextView textLocation) {
    // Several parameters share a type: three CustomOvalImageView and four TextView. An argument
    // order that differs from the signature therefore still compiles but assigns views to the
    // wrong fields. For example, swapping textName and textTime would put the name view into
    // textTime.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.layoutItem = layoutItem;
    this.textName = textName;
    this.textTime = textTime;
    this.textContent = textContent;
    this.textLocation = textLocation;
  }

  @NonNull
  public static ActivityReminiscenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReminiscenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root right away, which matters
    // when a list adapter manages attachment itself.
    return ViewDataBinding.<ActivityReminiscenceListItemBinding>inflateInternal(inflater, R.layout.activity_reminiscence_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminiscenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReminiscenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters from the root element are not resolved against a
    // container.
    return ViewDataBinding.<ActivityReminiscenceListItemBinding>inflateInternal(inflater, R.layout.activity_reminiscence_list_item, null, false, component);
  }

  public static ActivityReminiscenceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminiscenceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_reminiscence_list_item for the cast to hold.
    return (ActivityReminiscenceListItemBinding)bind(component, view, R.layout.activity_reminiscence_list_item);
  }
}
