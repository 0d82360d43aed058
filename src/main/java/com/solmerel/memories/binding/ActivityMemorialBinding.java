/*
 * Exposes the twenty-nine views of the activity_memorial layout and one bindable
 * View.OnClickListener. The views are images, buttons, text views, layouts, a Toolbar and a
 * RecyclerView. Instances come either from the inflate overloads, which inflate activity_memorial
 * through ViewDataBinding.inflateInternal, or from bind on an existing tree. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The listener is written through the
 * abstract setClick, implemented by a concrete subclass, and read through getClickListener.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class ActivityMemorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Button cancelButton;

  /**
   * Holds the listener given to setClick. It is protected so the concrete subclass can assign it,
   * and it is null until then.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Each of the twenty-nine view parameters is copied into the final field of the same name.
   * Callers must match this parameter order exactly, because many parameters share a type: ten
   * ImageView, nine TextView, five Button and three LinearLayout. A swapped pair would still
   * compile.
   */
  protected ActivityMemorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, ImageView editImage, ImageView deleteImage,
      ImageView addImage, ImageView moreImage, ImageView musicImage, ImageView coverImage,
      ImageView avatarImage, LinearLayout topLayout, LinearLayout bottomLayout, TextView titleText,
      LinearLayout contentLayout, Toolbar toolbar, RecyclerView recyclerView, Button saveButton,
      Button shareButton, Button deleteButton, Button publishButton, TextView nameText,
      TextView dateText, TextView placeText, ImageView thumbImage, TextView countText,
      TextView timeText, TextView descText, TextView emptyText, TextView tipText,
      Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.editImage = editImage;
    this.deleteImage = deleteImage;
    this.addImage = addImage;
    this.moreImage = moreImage;
    this.musicImage = musicImage;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.publishButton = publishButton;
    this.nameText = nameText;
    this.dateText = dateText;
    this.placeText = placeText;
    this.thumbImage = thumbImage;
    this.countText = countText;
    this.timeText = timeText;
    this.descText = descText;
    this.emptyText = emptyText;
    this.tipText = tipText;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ActivityMemorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null if none was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial, null, false, component);
  }

  public static ActivityMemorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from activity_memorial. The cast assumes that
    // layout.
    return (ActivityMemorialBinding)ViewDataBinding.bind(component, view, R.layout.activity_memorial);
  }

  /**
   * The setter is named setClick, while the field and the getter use clickListener. The subclass
   * implementing it has to store the value in clickListener for getClickListener to return it.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
