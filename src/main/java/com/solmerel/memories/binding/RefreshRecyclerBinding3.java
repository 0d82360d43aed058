package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Feeds an adapter and a layout manager into a music list's RecyclerView, which sits beside a
 * refresh layout and a query button. The setters store their value, set a dirty bit, notify the
 * property and request a rebind. executeBindings takes and clears the flags under the lock, then
 * applies each value whose bit or the invalidate-all bit 0x4 is set. setVariable accepts only ids
 * 1 and 10, and any other id, 16 included, returns false.
 */
public class RefreshRecyclerBinding3 extends FragmentMusicListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 and 3 are found by id. The root at 0 and the RecyclerView at 1 are filled
        // by mapBindings without this table, and the array size 4 covers all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.btnSelQuery, 3);
    }
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    /**
     * Bits: 0x1 is the adapter, 0x2 the layout manager and 0x4 invalidate-all. The initial -1L
     * sets them all.
     */
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the button at 3 first, then the RecyclerView at
        // 1, then the refresh layout at 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView is a bound view, so its tag is cleared too.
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
            // 4L is inside both masks, 0x5 and 0x6, so a full invalidate reapplies the adapter and
            // the layout manager.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the adapter and id 10 the layout manager; a value of the wrong type makes the
        // cast throw.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.MusicListAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.MusicListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Marks only the adapter for the next pass, which is checked by mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1; the RecyclerView itself is updated later, in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            // Marks only the layout manager, which is checked by mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one lock keeps a bit set by a concurrent setter for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmerel.memories.adapter.MusicListAdapter adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // 0x5 is 0x4 | 0x1. Example: after setLayoutManager alone, the flags are 0x2; 0x2 & 0x5 is
        // 0, so the adapter is skipped, while 0x2 & 0x6 is 2, so the layout manager is applied.
        if ((dirtyFlags & 0x5L) != 0) {
            recyclerView.setAdapter(adapter);
        }
        // Here the adapter is applied before the layout manager when both bits are set.
        if ((dirtyFlags & 0x6L) != 0) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
