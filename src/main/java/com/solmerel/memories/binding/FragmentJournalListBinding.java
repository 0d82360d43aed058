/*
 * Gives typed access to views of the fragment_journal_list layout and holds two bindable
 * properties: a LinearLayoutManager and a JournalListAdapter. The views include a
 * SmartRefreshLayout and a RecyclerView. The constructor fixes the view references. The two
 * properties change only through the abstract setters, and the getters read them back from the
 * protected fields. In a fragment, the three-argument inflate with attachToParent false fits
 * onCreateView, where the fragment manager attaches the returned root itself.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.JournalListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentJournalListBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final ImageView imageViewD;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewE;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayoutF;

  @androidx.annotation.NonNull
  public final RoundedImageView roundedImageViewG;

  @androidx.annotation.NonNull
  public final AppCompatTextView textViewH;

  @androidx.annotation.NonNull
  public final AppCompatTextView textViewI;

  @androidx.annotation.NonNull
  public final AppCompatTextView textViewJ;

  @androidx.databinding.Bindable
  protected LinearLayoutManager layoutManager;

  @androidx.databinding.Bindable
  protected JournalListAdapter adapter;

  /**
   * View arguments are assigned by position. The three AppCompatTextView arguments share a type,
   * so swapping any two of them would compile but bind the wrong views.
   */
  protected FragmentJournalListBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView imageViewD,
      RecyclerView recyclerViewE, SmartRefreshLayout smartRefreshLayoutF,
      RoundedImageView roundedImageViewG, AppCompatTextView textViewH, AppCompatTextView textViewI,
      AppCompatTextView textViewJ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewD = imageViewD;
    this.recyclerViewE = recyclerViewE;
    this.smartRefreshLayoutF = smartRefreshLayoutF;
    this.roundedImageViewG = roundedImageViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
  }

  /**
   * Null is accepted. getLayoutManager returns the field directly, so an implementation must write
   * the field for the getter to agree with it.
   */
  public abstract void setLayoutManager(@androidx.annotation.Nullable LinearLayoutManager layoutManager);

  @androidx.annotation.Nullable
  public LinearLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Same contract as setLayoutManager: the getter returns only what the implementation stores in
   * the adapter field.
   */
  public abstract void setAdapter(@androidx.annotation.Nullable JournalListAdapter adapter);

  @androidx.annotation.Nullable
  public JournalListAdapter getAdapter() {
    return adapter;
  }

  /**
   * Inflates with no parent, no attachment and the default DataBindingComponent.
   */
  @androidx.annotation.NonNull
  public static FragmentJournalListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentJournalListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_journal_list, null, false, component);
  }

  /**
   * attachToParent true adds the root to parent. False uses parent only for layout parameters.
   */
  @androidx.annotation.NonNull
  public static FragmentJournalListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentJournalListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_journal_list, parent, attachToParent, component);
  }

  /**
   * The view must be the root of fragment_journal_list, since the lookup uses that layout id and
   * casts the result to this type.
   */
  public static FragmentJournalListBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJournalListBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragmentJournalListBinding)bind(component, view, R.layout.fragment_journal_list);
  }
}
