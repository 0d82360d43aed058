/*
 * Feeds a MemorialHallAdapter and a LinearLayoutManager into the RecyclerView of a layout that
 * also holds a SmartRefreshLayout. Each setter stores its value in the superclass field, sets one
 * dirty bit (1 for the adapter, 2 for the layout manager), notifies the property id and requests a
 * rebind. executeBindings then applies only the values whose bit, or the invalidate-all bit 4, is
 * set. The refresh layout is only handed to the superclass and is never written by this binding.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshRecyclerBinding2 extends MemorialHallListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the refresh layout is found by id, in slot 2; the root and the RecyclerView fill slots
     * 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout contentLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    public RefreshRecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root, the RecyclerView and the refresh layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[2]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // The RecyclerView's tag is cleared because executeBindings sets its adapter and layout
        // manager.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        // Id 1 is the adapter and id 8 the layout manager; both match the ids the setters pass to
        // notifyPropertyChanged.
        if (1 == indexIndex) {
            setAdapter((MemorialHallAdapter) v);
        } else if (8 == indexIndex) {
            setLayoutManager((LinearLayoutManager) v);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Value 4 is the bit that both masks in executeBindings contain, so the first pass
            // sets the adapter and the layout manager, even to null.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter Adapter) {
        super.mAdapter = Adapter;
        synchronized (this) {
            // Setting the bit inside the lock keeps it from being cleared by a pass already
            // reading the flags.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        super.mLayoutManager = LayoutManager;
        synchronized (this) {
            // 1 << 1 is 2, tested by the 0x6 mask.
            mDirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags atomically; later setter calls dirty the next pass
            // rather than this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemorialHallAdapter adapter = super.mAdapter;
        LinearLayoutManager layoutManager = super.mLayoutManager;
        // Example: after invalidateAll and then setLayoutManager, the flags are 4 | 2 = 6, so 6 &
        // 5 = 4 reapplies the adapter and 6 & 6 = 6 applies the layout manager.
        if ((dirtyFlags & 0x5) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
