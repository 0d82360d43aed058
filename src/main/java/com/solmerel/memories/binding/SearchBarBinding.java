/*
 * Binds the chat user search layout and routes two variables into its result list. setAdapter and
 * setLayoutManager, or setVariable with ids 1 and 10, store the value, set their dirty bit, notify
 * observers and request a rebind. executeBindings snapshots and clears the flags under the lock,
 * then reapplies only what is dirty: the adapter when bit 0 or bit 2 is set, and the layout
 * manager when bit 1 or bit 2 is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.FriendsSearchAdapter;

public class SearchBarBinding extends ActivityChatUserSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1, the result list, is absent here because, like the tagged views in other bindings, it
    // is found by its layout tag.
    sViewsWithIds.put(R.id.mSearchContent, 2);
    sViewsWithIds.put(R.id.mCancel, 3);
  }
  @NonNull
  private final LinearLayout rootLayout;

  // bit 0: adapter, bit 1: layout manager, bit 2: full rebind
  private long dirtyFlags = -1;
  public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (EditText) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resultList.setTag(null);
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
        // Bit 2 appears in both masks (0x5 and 0x6), so a full rebind reapplies both the adapter
        // and the layout manager.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // variable ids: 1 = adapter, 10 = layout manager
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 1 :
        // The cast throws ClassCastException if id 1 receives something other than a
        // FriendsSearchAdapter.
        setAdapter((FriendsSearchAdapter) variable);
        break;
      case 10 :
        setLayoutManager((RecyclerView.LayoutManager) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable FriendsSearchAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
    this.layoutManager = LayoutManager;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // Values are read after the flags are taken, so a pass uses the latest stored adapter and
        // layout manager.
        FriendsSearchAdapter adapter = this.adapter;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
    // Example: after setAdapter alone the flags are 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
    // zero, so only the adapter is set again.
    if ((dirtyFlags & 0x5L) != 0) {
      this.resultList.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.resultList.setLayoutManager(layoutManager);
    }
  }
}
