/*
 * Binds the activity_sacrifice screen into one object that holds plain views, custom widgets from
 * the widget package, two nested bindings for included layouts, and a bindable
 * MemorialHallViewModel. The static factories either inflate the layout or bind a view already
 * inflated from it. In each case the data binding library builds the concrete subclass, which
 * calls the protected constructor with every view in a fixed order. The view model enters only
 * through the abstract setViewModel implemented by that subclass, and getViewModel reads the
 * protected field back.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.CustomCemeteryCmdView;
import com.solmerel.memories.widget.CustomCemeteryLeftSacrificeView;
import com.solmerel.memories.widget.CustomCemeteryMarqueeView;
import com.solmerel.memories.widget.CustomCemeteryThemeView;
import com.solmerel.memories.widget.CustomSacrificeHistoryView;

/**
 * Every view field is final and set once in the constructor, so replacing a view in the layout
 * means rebuilding the binding, not reassigning a field.
 */
public abstract class SacrificeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * The five fields typed with classes from the widget package are the screen's custom views; the
   * binding stores only their references.
   */
  @NonNull
  public final CustomCemeteryCmdView cmdView;

  @NonNull
  public final CustomCemeteryLeftSacrificeView leftSacrificeView;

  @NonNull
  public final CustomCemeteryMarqueeView marqueeView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final CustomSacrificeHistoryView sacrificeHistoryView;

  @NonNull
  public final AppCompatImageView moreButton;

  /**
   * This is a named ConstraintLayout passed in like any other view. Which view the binding treats
   * as its root comes from the _root argument given to the base constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView candleImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final ImageView decorImage1;

  @NonNull
  public final ImageView decorImage2;

  @NonNull
  public final ImageView decorImage3;

  @NonNull
  public final ImageView decorImage4;

  @NonNull
  public final ImageView decorImage5;

  @NonNull
  public final ImageView decorImage6;

  @NonNull
  public final ImageView decorImage7;

  @NonNull
  public final ImageView decorImage8;

  @NonNull
  public final ImageView decorImage9;

  @NonNull
  public final ImageView flowerImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ImageView themeIcon;

  /**
   * Holds the binding of an included layout rather than a view, so the views of that layout are
   * reached through this object.
   */
  @NonNull
  public final TestLayoutTestBinding themeInclude;

  @NonNull
  public final CustomCemeteryThemeView themeView;

  /**
   * Like themeInclude, the title bar is a nested binding for an included layout, not a single
   * view.
   */
  @NonNull
  public final CommonCemeteryTopTitleLayoutBinding titleBar;

  /**
   * Null until the concrete setViewModel assigns it; this class never writes the field itself.
   */
  @Bindable
  protected MemorialHallViewModel viewModel;

  /**
   * Arguments follow neither the field order nor a grouping by role. Apart from the nine decor
   * images, which come in sequence, many parameters share ImageView, AppCompatImageView or
   * AppCompatTextView types. Swapping two of those still compiles and leaves fields such as
   * leftImage and rightImage, or countText and dateText, pointing at each other's views.
   */
  protected SacrificeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCemeteryCmdView cmdView, CustomCemeteryLeftSacrificeView leftSacrificeView,
      CustomCemeteryMarqueeView marqueeView, CustomSacrificeHistoryView sacrificeHistoryView,
      ImageView bgImage, ImageView bottomImage, ImageView candleImage,
      CommonCemeteryTopTitleLayoutBinding titleBar, ImageView decorImage1, ImageView decorImage2,
      ImageView decorImage3, ImageView decorImage4, ImageView decorImage5, ImageView decorImage6,
      ImageView decorImage7, ImageView decorImage8, ImageView decorImage9, ImageView flowerImage,
      ImageView leftImage, ImageView lightImage, ImageView rightImage, LinearLayout bottomPanel,
      LinearLayout leftPanel, LinearLayout rightPanel, AppCompatImageView backButton,
      ConstraintLayout rootLayout, AppCompatImageView closeButton, AppCompatImageView moreButton,
      AppCompatImageView shareButton, ImageView themeIcon, CustomCemeteryThemeView themeView,
      TestLayoutTestBinding themeInclude, TextView titleText, AppCompatTextView messageText,
      AppCompatTextView countText, AppCompatTextView dateText, AppCompatTextView nameText) {
    // The component, root and local field count are passed to ViewDataBinding before any field is
    // assigned, because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cmdView = cmdView;
    this.leftSacrificeView = leftSacrificeView;
    this.marqueeView = marqueeView;
    this.sacrificeHistoryView = sacrificeHistoryView;
    this.bgImage = bgImage;
    this.bottomImage = bottomImage;
    this.candleImage = candleImage;
    this.titleBar = titleBar;
    this.decorImage1 = decorImage1;
    this.decorImage2 = decorImage2;
    this.decorImage3 = decorImage3;
    this.decorImage4 = decorImage4;
    this.decorImage5 = decorImage5;
    this.decorImage6 = decorImage6;
    this.decorImage7 = decorImage7;
    this.decorImage8 = decorImage8;
    this.decorImage9 = decorImage9;
    this.flowerImage = flowerImage;
    this.leftImage = leftImage;
    this.lightImage = lightImage;
    this.rightImage = rightImage;
    this.bottomPanel = bottomPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.themeIcon = themeIcon;
    this.themeView = themeView;
    this.themeInclude = themeInclude;
    this.titleText = titleText;
    this.messageText = messageText;
    this.countText = countText;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  /**
   * Abstract here, so whether setting the view model also triggers a rebind depends on the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable MemorialHallViewModel viewModel);

  @Nullable
  public MemorialHallViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SacrificeBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacrificeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent leaves the inflated root detached and without its XML layout params, because
    // LayoutInflater has no parent to build them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sacrifice, null, false, bindingComponent);
  }

  @NonNull
  public static SacrificeBinding inflateLayoutInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null when no default was set, and that null is
    // what reaches inflateInternal.
    return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SacrificeBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent with attachToRoot false gives the root its XML layout params without adding
    // it to the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sacrifice, root, attachToRoot, bindingComponent);
  }

  public static SacrificeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SacrificeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from activity_sacrifice, the layout id passed to
    // bind.
    return (SacrificeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sacrifice);
  }
}
