/*
 * Gives typed access to views of the activity_remind_add layout and holds one bindable property, a
 * View.OnClickListener. The views include an EditText, two CustomHorizontalItemView rows and a
 * SwitchButton. The constructor fixes each view reference once. The listener is the only state
 * that can change, and it changes only through the abstract setClick, whose matching getter is
 * getClickListener. Instances come from the static inflate overloads, which inflate the layout
 * resource, or from bind on a root already inflated from it.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.suke.widget.SwitchButton;

public abstract class ActivityRemindAddBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final View viewD;

  @androidx.annotation.NonNull
  public final View viewE;

  @androidx.annotation.NonNull
  public final EditText editTextF;

  @androidx.annotation.NonNull
  public final CustomHorizontalItemView itemViewG;

  @androidx.annotation.NonNull
  public final ImageView imageViewH;

  @androidx.annotation.NonNull
  public final ImageView imageViewI;

  @androidx.annotation.NonNull
  public final ImageView imageViewJ;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutK;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutL;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutM;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutN;

  @androidx.annotation.NonNull
  public final SwitchButton switchButtonO;

  @androidx.annotation.NonNull
  public final TextView textViewP;

  @androidx.annotation.NonNull
  public final CustomHorizontalItemView itemViewQ;

  @androidx.annotation.NonNull
  public final TextView textViewR;

  /**
   * No code in this class assigns it, so it stays null until a setClick implementation writes it.
   * getClickListener returns the field directly, so the implementation must store the value here
   * for the getter to see it.
   */
  @androidx.databinding.Bindable
  protected View.OnClickListener clickListener;

  /**
   * viewD and viewE are typed as plain View, and editTextF through textViewR follow in field
   * order. Arguments are matched by position, so the call site must list them in exactly this
   * sequence.
   */
  protected ActivityRemindAddBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View viewD, View viewE,
      EditText editTextF, CustomHorizontalItemView itemViewG, ImageView imageViewH, ImageView imageViewI,
      ImageView imageViewJ, LinearLayout linearLayoutK, LinearLayout linearLayoutL,
      LinearLayout linearLayoutM, LinearLayout linearLayoutN, SwitchButton switchButtonO,
      TextView textViewP, CustomHorizontalItemView itemViewQ, TextView textViewR) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewD = viewD;
    this.viewE = viewE;
    this.editTextF = editTextF;
    this.itemViewG = itemViewG;
    this.imageViewH = imageViewH;
    this.imageViewI = imageViewI;
    this.imageViewJ = imageViewJ;
    this.linearLayoutK = linearLayoutK;
    this.linearLayoutL = linearLayoutL;
    this.linearLayoutM = linearLayoutM;
    this.linearLayoutN = linearLayoutN;
    this.switchButtonO = switchButtonO;
    this.textViewP = textViewP;
    this.itemViewQ = itemViewQ;
    this.textViewR = textViewR;
  }

  /**
   * The setter's name differs from the field and getter names, so code that looks for
   * setClickListener will not find it. Null is accepted.
   */
  public abstract void setClick(@androidx.annotation.Nullable View.OnClickListener clickListener);

  @androidx.annotation.Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Inflates without a parent and without attaching, using the default DataBindingComponent. The
   * root's layout_ attributes apply only after the caller adds it to a container.
   */
  @androidx.annotation.NonNull
  public static ActivityRemindAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityRemindAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_remind_add, null, false, component);
  }

  /**
   * With attachToParent true, the root is added to parent. With false, parent only supplies layout
   * parameters.
   */
  @androidx.annotation.NonNull
  public static ActivityRemindAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityRemindAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_remind_add, parent, attachToParent, component);
  }

  /**
   * The view must be the root of activity_remind_add, since the lookup uses that layout id and the
   * result is cast to this type.
   */
  public static ActivityRemindAddBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindAddBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityRemindAddBinding)bind(component, view, R.layout.activity_remind_add);
  }
}
