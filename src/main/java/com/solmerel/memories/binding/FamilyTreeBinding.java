/*
 * Binds the family tree home layout and spreads one click listener over its eighteen tagged views.
 * The constructor maps twenty-four slots from the root and passes the views to the superclass in
 * the order that constructor declares. It then clears the views' tags and schedules a full rebind.
 * setClick, or setVariable with id 4, stores the listener, sets dirty bit 0 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and, if either bit is set,
 * applies the listener to all eighteen views.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomFamilyTreeItemView;

public class FamilyTreeBinding extends ActivityFamilyTreeHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scrollView, 19);
    // These views are found by id, in slots 19 to 23. Slots 1 to 18 hold views with bound
    // attributes, found by their layout tags.
    sViewsWithIds.put(R.id.mFamilyCreateShare, 20);
    sViewsWithIds.put(R.id.llFamilyShareToolbar, 21);
    sViewsWithIds.put(R.id.llFamilyTreeOwnToolbar, 22);
    sViewsWithIds.put(R.id.llFamilyTreeToolbar, 23);
  }
  @NonNull
  private final FrameLayout rootLayout;

  // bit 0: click listener, bit 1: full rebind
  private long dirtyFlags = -1;
  public FamilyTreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots: the root in slot 0 plus twenty-three views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FamilyTreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indices must follow the superclass constructor's parameter order; swapping two
    // would attach a field to the wrong view, or throw ClassCastException where the types differ.
    super(bindingComponent, root, 0
        , (CustomFamilyTreeItemView) bindings[7]
        , (CustomFamilyTreeItemView) bindings[3]
        , (CustomFamilyTreeItemView) bindings[12]
        , (CustomFamilyTreeItemView) bindings[8]
        , (CustomFamilyTreeItemView) bindings[5]
        , (CustomFamilyTreeItemView) bindings[4]
        , (CustomFamilyTreeItemView) bindings[11]
        , (CustomFamilyTreeItemView) bindings[10]
        , (CustomFamilyTreeItemView) bindings[1]
        , (CustomFamilyTreeItemView) bindings[2]
        , (CustomFamilyTreeItemView) bindings[9]
        , (CustomFamilyTreeItemView) bindings[6]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (HorizontalScrollView) bindings[19]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[23]
        );
    // Each view that was found by its layout tag has that tag cleared once mapped, so the tag does
    // not linger on the view.
    this.fatherItem.setTag(null);
    this.motherItem.setTag(null);
    this.selfItem.setTag(null);
    this.spouseItem.setTag(null);
    this.child1Item.setTag(null);
    this.child2Item.setTag(null);
    this.child3Item.setTag(null);
    this.child4Item.setTag(null);
    this.child5Item.setTag(null);
    this.child6Item.setTag(null);
    this.child7Item.setTag(null);
    this.child8Item.setTag(null);
    this.avatarImage.setTag(null);
    this.parentLayout.setTag(null);
    this.nameText.setTag(null);
    this.genderText.setTag(null);
    this.ageText.setTag(null);
    // The root comes from slot 0 and is assigned only after super returns, since a final field
    // cannot be set before the superclass constructor runs.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 1 is the full-rebind bit; executeBindings tests mask 0x3, so after invalidateAll the
        // current listener, even null, is reapplied to every view.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // variable id 4 = click listener
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 4 :
        // A value for id 4 that is not a View.OnClickListener throws ClassCastException here.
        setClick((View.OnClickListener) variable);
        break;
      default:
        // Returning false for an unknown id tells the caller this layout has no such variable.
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.clickListener = Click;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // The id 4 passed here matches the id that setVariable routes to this setter, so observers of
    // the binding see the click property change.
    notifyPropertyChanged(4);
    // This only schedules executeBindings, so several setter calls made before that pass share one
    // run.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setClick that lands during the view updates
      // sets its bit again and gets a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // Example: after the first pass has consumed 0x2, setClick(l) leaves flags 0x1; 0x1 & 0x3
        // is nonzero, so all eighteen views get l. Passing null removes their listeners the same
        // way.
        View.OnClickListener click = clickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.fatherItem.setOnClickListener(click);
      this.motherItem.setOnClickListener(click);
      this.selfItem.setOnClickListener(click);
      this.spouseItem.setOnClickListener(click);
      this.child1Item.setOnClickListener(click);
      this.child2Item.setOnClickListener(click);
      this.child3Item.setOnClickListener(click);
      this.child4Item.setOnClickListener(click);
      this.child5Item.setOnClickListener(click);
      this.child6Item.setOnClickListener(click);
      this.child7Item.setOnClickListener(click);
      this.child8Item.setOnClickListener(click);
      this.avatarImage.setOnClickListener(click);
      this.parentLayout.setOnClickListener(click);
      this.nameText.setOnClickListener(click);
      this.genderText.setOnClickListener(click);
      this.ageText.setOnClickListener(click);
      this.hintText.setOnClickListener(click);
    }
  }
}
