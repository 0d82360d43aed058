/*
 * Feeds an adapter and a layout manager into a new-friends list's RecyclerView. setAdapter and
 * setLayoutManager each store the value, set their own dirty bit, notify the property id and
 * request a rebind. executeBindings then copies and clears the flags under the lock and applies
 * only the values whose bit, or the invalidate-all bit 0x8, is set. setVariable routes ids 1, 10
 * and 16 to the three setters, and the view model is stored without marking anything dirty.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding extends ActivityNewFriendsBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: mapBindings fills both slots, the root at 0 and the RecyclerView at 1, without
     * one, so the array size is 2.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit use: 0x1 is the adapter, 0x2 the layout manager and 0x8 invalidate-all. The initial -1L
     * has all of them set.
     */
    private long mDirtyFlags = -1L;

    public RecyclerViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView is a bound view, so its tag is cleared along with the root's.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in both masks, 0xa and 0x9, so a full invalidate reapplies the
            // adapter and the layout manager.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 10 and 16 are the adapter, layout manager and view model variables; anything else
        // returns false. The cast throws if the object is of the wrong type.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.NewFriendsAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.solmerel.mvvmlib.base.BaseViewModelMVVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.NewFriendsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Sets only the adapter bit, so the next executeBindings reapplies the adapter and
            // leaves the layout manager alone unless its bit is also set.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed. requestRebind then schedules executeBindings
        // instead of touching the RecyclerView here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            // Sets only the layout manager bit, checked by the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.mvvmlib.base.BaseViewModelMVVM ViewModel) {
        // Stored only: no bit, no notification and no rebind, and executeBindings does not read
        // it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a setter that runs while the views are being
        // updated sets a fresh bit, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock into locals, so the values applied are those current at
        // this point.
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = this.layoutManager;
        com.solmerel.memories.adapter.NewFriendsAdapter adapter = this.adapter;
        // 0xa is 0x8 | 0x2. Example: after only setAdapter, the flags are 0x1; 0x1 & 0xa is 0, so
        // the layout manager is skipped, while 0x1 & 0x9 is 1, so the adapter is applied.
        if ((dirtyFlags & 0xaL) != 0) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            recyclerView.setAdapter(adapter);
        }
    }
}
