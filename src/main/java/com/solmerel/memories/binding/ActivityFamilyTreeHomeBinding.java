/*
 * Exposes the views of the activity_family_tree_home layout. These are twelve tree item views
 * (father, mother, self, spouse and eight children), a person panel with avatar, name, gender and
 * age, a horizontal scroller, a hint label and three toolbar containers. One bindable click
 * listener is set through the abstract setClick and read back through getClickListener. Instances
 * are created through the inflate and bind overloads. Each overload fills in the default binding
 * component when none is passed and ends in ViewDataBinding with the activity_family_tree_home
 * layout id.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomFamilyTreeItemView;

public abstract class ActivityFamilyTreeHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomFamilyTreeItemView spouseItem;

  @NonNull
  public final CustomFamilyTreeItemView child2Item;

  @NonNull
  public final TextView ageText;

  /**
   * Lets the tree content scroll sideways when it is wider than the viewport.
   */
  @NonNull
  public final HorizontalScrollView treeScroll;

  /**
   * Stays null until assigned, so getClickListener returns null before any listener has been set.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final CustomFamilyTreeItemView child5Item;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CustomFamilyTreeItemView child8Item;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomFamilyTreeItemView child6Item;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CustomFamilyTreeItemView child1Item;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CustomFamilyTreeItemView child3Item;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final CustomFamilyTreeItemView selfItem;

  @NonNull
  public final CustomFamilyTreeItemView fatherItem;

  @NonNull
  public final CustomFamilyTreeItemView child4Item;

  @NonNull
  public final CustomFamilyTreeItemView motherItem;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CustomFamilyTreeItemView child7Item;

  /** Toolbars shown per mode (own tree, someone else's tree, share); found by id. */
  @NonNull
  public final LinearLayout llFamilyShareToolbar;

  @NonNull
  public final LinearLayout llFamilyTreeOwnToolbar;

  @NonNull
  public final LinearLayout llFamilyTreeToolbar;

  /**
   * Parameters arrive grouped as parents, self, spouse, children, info views, then toolbars, while
   * the body assigns them in another order. That is harmless because each value goes to its own
   * final field. Callers must still pass arguments in the parameter order shown here.
   */
  protected ActivityFamilyTreeHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFamilyTreeItemView fatherItem,
      CustomFamilyTreeItemView motherItem, CustomFamilyTreeItemView selfItem,
      CustomFamilyTreeItemView spouseItem, CustomFamilyTreeItemView child1Item,
      CustomFamilyTreeItemView child2Item, CustomFamilyTreeItemView child3Item,
      CustomFamilyTreeItemView child4Item, CustomFamilyTreeItemView child5Item,
      CustomFamilyTreeItemView child6Item, CustomFamilyTreeItemView child7Item,
      CustomFamilyTreeItemView child8Item, ImageView avatarImage, LinearLayout parentLayout,
      LinearLayout infoLayout, TextView nameText, TextView genderText, TextView ageText,
      HorizontalScrollView treeScroll, TextView hintText, LinearLayout llFamilyShareToolbar,
      LinearLayout llFamilyTreeOwnToolbar, LinearLayout llFamilyTreeToolbar) {
    // Java requires the parent constructor to run before any field is set; it also receives the
    // local field count used for observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.spouseItem = spouseItem;
    this.child2Item = child2Item;
    this.ageText = ageText;
    this.treeScroll = treeScroll;
    this.child5Item = child5Item;
    this.infoLayout = infoLayout;
    this.child8Item = child8Item;
    this.nameText = nameText;
    this.child6Item = child6Item;
    this.hintText = hintText;
    this.child1Item = child1Item;
    this.avatarImage = avatarImage;
    this.child3Item = child3Item;
    this.genderText = genderText;
    this.selfItem = selfItem;
    this.fatherItem = fatherItem;
    this.child4Item = child4Item;
    this.motherItem = motherItem;
    this.parentLayout = parentLayout;
    this.child7Item = child7Item;
    this.llFamilyShareToolbar = llFamilyShareToolbar;
    this.llFamilyTreeOwnToolbar = llFamilyTreeOwnToolbar;
    this.llFamilyTreeToolbar = llFamilyTreeToolbar;
  }

  /**
   * Abstract, so the concrete subclass decides how the listener is stored; the parameter is
   * nullable, which allows a listener to be cleared.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyTreeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, leaving the caller to place the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_tree_home, null, false, component);
  }

  public static ActivityFamilyTreeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyTreeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyTreeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument may be null; the bind(View) overload supplies DataBindingUtil's
    // default instead.
    return (ActivityFamilyTreeHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_family_tree_home);
  }

  @NonNull
  public static ActivityFamilyTreeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyTreeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_tree_home, root, attachToRoot, component);
  }
}
