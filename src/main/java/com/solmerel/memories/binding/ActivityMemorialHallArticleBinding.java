/*
 * Gives typed access to views of the activity_memorial_hall_article layout and holds two bindable
 * properties for that layout: a LinearLayoutManager and a HomeArticleAdapter. An instance comes
 * from one of two places. The static inflate methods inflate the layout resource and build the
 * binding in one step, and bind wraps a root view that already exists. The constructor stores each
 * view argument in a final field, so the view references stay fixed for the life of the binding.
 * The two properties change only through the abstract setters, and the getters return the
 * protected fields as they stand.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so every object callers receive is a concrete subclass created by ViewDataBinding's
 * inflate and bind paths, and that subclass must implement both setters.
 */
public abstract class ActivityMemorialHallArticleBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView textViewD;

  @androidx.annotation.NonNull
  public final ImageView imageViewE;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutF;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutG;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutH;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutI;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayoutJ;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewK;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayoutL;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutM;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayoutN;

  @androidx.annotation.NonNull
  public final TextView textViewO;

  @androidx.annotation.NonNull
  public final TextView textViewP;

  @androidx.annotation.NonNull
  public final TextView textViewQ;

  @androidx.annotation.NonNull
  public final TextView textViewR;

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
  public final TextView textViewY;

  @androidx.annotation.NonNull
  public final TextView textViewZ;

  @androidx.annotation.NonNull
  public final TextView textViewK0;

  @androidx.databinding.Bindable
  protected LinearLayoutManager layoutManager;

  @androidx.databinding.Bindable
  protected HomeArticleAdapter adapter;

  /**
   * Arguments after _localFieldCount are stored by position, so their order must match the field
   * list. If two TextView arguments were swapped, the code would still compile but the fields
   * would point at the wrong views. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its tracking of observed local variables.
   */
  protected ActivityMemorialHallArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewD, ImageView imageViewE, RelativeLayout relativeLayoutF,
      LinearLayout linearLayoutG, LinearLayout linearLayoutH, LinearLayout linearLayoutI,
      LinearLayout linearLayoutJ, RecyclerView recyclerViewK, SmartRefreshLayout smartRefreshLayoutL,
      RelativeLayout relativeLayoutM, RelativeLayout relativeLayoutN, TextView textViewO,
      TextView textViewP, TextView textViewQ, TextView textViewR, TextView textViewS,
      TextView textViewT, TextView textViewU, TextView textViewV, TextView textViewW,
      TextView textViewX, TextView textViewY, TextView textViewZ, TextView textViewK0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewD = textViewD;
    this.imageViewE = imageViewE;
    this.relativeLayoutF = relativeLayoutF;
    this.linearLayoutG = linearLayoutG;
    this.linearLayoutH = linearLayoutH;
    this.linearLayoutI = linearLayoutI;
    this.linearLayoutJ = linearLayoutJ;
    this.recyclerViewK = recyclerViewK;
    this.smartRefreshLayoutL = smartRefreshLayoutL;
    this.relativeLayoutM = relativeLayoutM;
    this.relativeLayoutN = relativeLayoutN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.textViewQ = textViewQ;
    this.textViewR = textViewR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.textViewY = textViewY;
    this.textViewZ = textViewZ;
    this.textViewK0 = textViewK0;
  }

  /**
   * Accepts null. getLayoutManager reads the protected field directly, so an implementation must
   * store the value there for the getter to reflect it.
   */
  public abstract void setLayoutManager(@androidx.annotation.Nullable LinearLayoutManager layoutManager);

  @androidx.annotation.Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Follows the same contract as setLayoutManager: null is allowed, and the getter sees only what
   * the implementation writes into the adapter field.
   */
  public abstract void setAdapter(@androidx.annotation.Nullable HomeArticleAdapter adapter);

  @androidx.annotation.Nullable
  public HomeArticleAdapter getAdapter() {
    return adapter;
  }

  /**
   * Uses the default DataBindingComponent and no parent, so the root is not attached. Its layout_
   * attributes take effect only once the caller places it in a container.
   */
  @androidx.annotation.NonNull
  public static ActivityMemorialHallArticleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMemorialHallArticleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_article, null, false, component);
  }

  /**
   * When attachToParent is true, the new root is added to parent. When it is false, parent is used
   * only to build layout parameters for the root.
   */
  @androidx.annotation.NonNull
  public static ActivityMemorialHallArticleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityMemorialHallArticleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_memorial_hall_article, parent, attachToParent, component);
  }

  /**
   * Wraps a root that is already inflated instead of inflating one. The lookup is keyed by
   * R.layout.activity_memorial_hall_article and the result is cast to this type, so the view must
   * be the root of that layout.
   */
  public static ActivityMemorialHallArticleBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorialHallArticleBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ActivityMemorialHallArticleBinding)bind(component, view, R.layout.activity_memorial_hall_article);
  }
}
