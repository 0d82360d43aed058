/*
 * Holds the view handles for the create-and-edit memorial hall layout, plus one bindable click
 * listener, and offers the inflate and bind factories for that layout. Every factory overload
 * reaches either inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_create_and_edit_memorial_hall. When no binding component is given, the default
 * one is filled in. The listener is read through getClick and written through setClick, which a
 * subclass must implement. Because the field is @Bindable, it is the value the layout's
 * expressions can use for click handling.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomCreateHallItemView;
import com.solmerel.memories.widget.CustomHorizontalItemView;

/**
 * Abstract: the concrete subclass implements setClick and the binding hooks, and is obtained
 * through the static factories below.
 */
public abstract class CreateMemorialHallBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final CustomCreateHallItemView hallItemOne;

    @androidx.annotation.NonNull
    public final CustomCreateHallItemView hallItemTwo;

    @androidx.annotation.NonNull
    public final CustomHorizontalItemView horizontalItemOne;

    @androidx.annotation.NonNull
    public final CustomHorizontalItemView horizontalItemTwo;

    @androidx.annotation.NonNull
    public final CustomHorizontalItemView horizontalItemThree;

    @androidx.annotation.NonNull
    public final CustomHorizontalItemView horizontalItemFour;

    /**
     * Protected so the subclass's setClick can assign it. It stays null until setClick runs, so
     * getClick may return null.
     */
    @Bindable
    protected View.OnClickListener clickListener;

  /**
   * Views arrive in this order from a subclass: the text view, the two hall items, then the four
   * horizontal items. The field assignments mirror that order.
   */
  protected CreateMemorialHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, CustomCreateHallItemView hallItemOne, CustomCreateHallItemView hallItemTwo,
      CustomHorizontalItemView horizontalItemOne, CustomHorizontalItemView horizontalItemTwo,
      CustomHorizontalItemView horizontalItemThree, CustomHorizontalItemView horizontalItemFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.hallItemOne = hallItemOne;
    this.hallItemTwo = hallItemTwo;
    this.horizontalItemOne = horizontalItemOne;
    this.horizontalItemTwo = horizontalItemTwo;
    this.horizontalItemThree = horizontalItemThree;
    this.horizontalItemFour = horizontalItemFour;
  }

  @androidx.annotation.NonNull
  public static CreateMemorialHallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      // Inflates without a parent, using the default binding component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CreateMemorialHallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, the inflated root is added to parent. The default component is
      // used.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CreateMemorialHallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns its matching binding, cast to this type.
    return ViewDataBinding.<CreateMemorialHallBinding>inflateInternal(inflater, R.layout.activity_create_and_edit_memorial_hall, parent, attachToParent, bindingComponent);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CreateMemorialHallBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Null parent and no attach, so the root is created standalone.
    return ViewDataBinding.<CreateMemorialHallBinding>inflateInternal(inflater, R.layout.activity_create_and_edit_memorial_hall, null, false, bindingComponent);
  }

  public static CreateMemorialHallBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateMemorialHallBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast is valid only if view came from activity_create_and_edit_memorial_hall, because the
    // binding is looked up by that id.
    return (CreateMemorialHallBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_and_edit_memorial_hall);
  }

    /**
     * Gets the clickListener.
     */
    @Nullable
    public View.OnClickListener getClick() {
        // Returns the stored listener as set by setClick, or null if it was never set.
        return this.clickListener;
    }

    /**
     * Sets the clickListener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);


}
