/*
 * Binds the memorial hall person selection layout, which has no bound variables. The constructor
 * maps the root and six views found by id into seven slots, hands the six views to the superclass,
 * and marks the binding dirty. executeBindings has no view updates to run and only resets the
 * dirty flags.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;

public class MemorialHallSelPersonBinding extends ActivityMemorialHallCreateSelPersonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a fixed slot from 1 to 6 in the mapBindings array; slot 0 is reserved for the
    // root.
    sViewsWithIds.put(R.id.selTitle, 1);
    sViewsWithIds.put(R.id.tvMemorialHallCreate, 2);
    sViewsWithIds.put(R.id.tvContent, 3);
    sViewsWithIds.put(R.id.rl_recycle_view, 4);
    sViewsWithIds.put(R.id.index_bar, 5);
    sViewsWithIds.put(R.id.side_bar2, 6);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;
  public MemorialHallSelPersonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MemorialHallSelPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IndexBar) bindings[5]
        , (RecyclerView) bindings[4]
        , (View) bindings[1]
        , (SideBar) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets bit 0 and schedules a pass that only clears the flags.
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
