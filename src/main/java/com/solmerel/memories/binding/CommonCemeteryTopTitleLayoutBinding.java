/*
 * Gives typed access to views of the common_cemetery_top_title_layout layout: text views, plain
 * and rounded image views, several LinearLayout and RelativeLayout containers, and a RecyclerView.
 * It declares no bindable properties, so each field is a final view reference that the constructor
 * sets once. Instances come from the inflate overloads, or from bind when the root view already
 * exists.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommonCemeteryTopTitleLayoutBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView textViewD;

  @androidx.annotation.NonNull
  public final ImageView imageViewE;

  @androidx.annotation.NonNull
  public final ImageView imageViewF;

  @androidx.annotation.NonNull
  public final ImageView imageViewG;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutH;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutI;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutJ;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutK;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutL;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutM;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewN;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutO;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutP;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutQ;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutR;

  @androidx.annotation.NonNull
  public final TextView textViewS;

  @androidx.annotation.NonNull
  public final TextView textViewT;

  @androidx.annotation.NonNull
  public final TextView textViewU;

  @androidx.annotation.NonNull
  public final TextView textViewV;

  @androidx.annotation.NonNull
  public final TextView textViewW;

  @androidx.annotation.NonNull
  public final TextView textViewX;

  @androidx.annotation.NonNull
  public final RoundedImageView roundedImageViewY;

  @androidx.annotation.NonNull
  public final RoundedImageView roundedImageViewZ;

  @androidx.annotation.NonNull
  public final RoundedImageView roundedImageViewK0;

  /** The long-light (CMD) introduction button; the layout tags it binding_25. */
  @androidx.annotation.NonNull
  public final ImageView cmdIntroButton;

  /**
   * Arguments are stored by position, and cmdIntroButton comes last, after roundedImageViewK0.
   * Callers must keep this exact sequence. If same-typed views such as two ImageViews or two
   * TextViews were swapped here, the code would still compile but would bind the wrong widgets.
   */
  protected CommonCemeteryTopTitleLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView textViewD,
      ImageView imageViewE, ImageView imageViewF, ImageView imageViewG, LinearLayout linearLayoutH,
      LinearLayout linearLayoutI, LinearLayout linearLayoutJ, LinearLayout linearLayoutK,
      LinearLayout linearLayoutL, RelativeLayout relativeLayoutM, RecyclerView recyclerViewN,
      RelativeLayout relativeLayoutO, RelativeLayout relativeLayoutP,
      RelativeLayout relativeLayoutQ, RelativeLayout relativeLayoutR, TextView textViewS,
      TextView textViewT, TextView textViewU, TextView textViewV, TextView textViewW,
      TextView textViewX, RoundedImageView roundedImageViewY, RoundedImageView roundedImageViewZ,
      RoundedImageView roundedImageViewK0, ImageView cmdIntroButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewD = textViewD;
    this.imageViewE = imageViewE;
    this.imageViewF = imageViewF;
    this.imageViewG = imageViewG;
    this.linearLayoutH = linearLayoutH;
    this.linearLayoutI = linearLayoutI;
    this.linearLayoutJ = linearLayoutJ;
    this.linearLayoutK = linearLayoutK;
    this.linearLayoutL = linearLayoutL;
    this.relativeLayoutM = relativeLayoutM;
    this.recyclerViewN = recyclerViewN;
    this.relativeLayoutO = relativeLayoutO;
    this.relativeLayoutP = relativeLayoutP;
    this.relativeLayoutQ = relativeLayoutQ;
    this.relativeLayoutR = relativeLayoutR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.roundedImageViewY = roundedImageViewY;
    this.roundedImageViewZ = roundedImageViewZ;
    this.roundedImageViewK0 = roundedImageViewK0;
    this.cmdIntroButton = cmdIntroButton;
  }

  /**
   * Inflates with no parent and no attachment, using the default DataBindingComponent. The root's
   * layout_ attributes apply only after the caller adds it to a container.
   */
  @androidx.annotation.NonNull
  public static CommonCemeteryTopTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. It is handed unchanged to inflateInternal together with a null
   * parent.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CommonCemeteryTopTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_title_layout, null, false, component);
  }

  /**
   * With attachToParent true, the inflated root is added to parent. With false, parent only
   * supplies the layout parameters the root needs.
   */
  @androidx.annotation.NonNull
  public static CommonCemeteryTopTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static CommonCemeteryTopTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_cemetery_top_title_layout, parent, attachToParent, component);
  }

  /**
   * Wraps an existing root rather than inflating one. The view must come from
   * common_cemetery_top_title_layout, because the lookup is keyed by that id and the result is
   * cast to this class.
   */
  public static CommonCemeteryTopTitleLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonCemeteryTopTitleLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (CommonCemeteryTopTitleLayoutBinding)bind(component, view, R.layout.common_cemetery_top_title_layout);
  }
}
