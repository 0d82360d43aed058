/*
 * Feeds a MultiItemImageAdapter and a LinearLayoutManager into the single RecyclerView of its
 * layout. setAdapter and setLayoutManager store the value in the superclass field, set their own
 * dirty bit (1 or 2), notify listeners of the property and request a rebind. executeBindings later
 * takes a snapshot of the flags and pushes only the changed values onto the RecyclerView.
 * invalidateAll sets bit 4, which both masks include, so the first pass after construction applies
 * both values even while they are still null.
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

import com.solmerel.memories.adapter.MultiItemImageAdapter;

public class RecyclerListBinding2 extends MultiRvFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is looked up by id; the two slots hold the root at 0 and the RecyclerView
     * at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    public RecyclerListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView's tag is cleared as well, since executeBindings writes to it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        // Id 1 is the adapter and id 10 the layout manager; the same ids are passed to
        // notifyPropertyChanged in the setters.
        if (1 == indexIndex) {
            setAdapter((MultiItemImageAdapter) v);
        } else if (10 == indexIndex) {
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
            // Bit 4 is the invalidate-all bit; it sits in both masks used by executeBindings (0x5
            // and 0x6), so both values are reapplied.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable MultiItemImageAdapter Adapter) {
        super.adapter = Adapter;
        synchronized (this) {
            // Bit 1 belongs to the adapter and is set under the same lock that executeBindings
            // uses to read and reset the flags.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        super.layoutManager = LayoutManager;
        synchronized (this) {
            // 1 << 1 is 2, the layout manager bit.
            mDirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means a setter that runs meanwhile sets its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiItemImageAdapter adapter = super.adapter;
        LinearLayoutManager layoutManager = super.layoutManager;
        // 0x5 is the adapter bit 1 plus the invalidate bit 4. Example: after only setAdapter, the
        // flags are 1, and 1 & 5 = 1 applies the adapter, while 1 & 6 = 0 leaves the layout
        // manager untouched.
        if ((dirtyFlags & 0x5) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0x6 is the layout manager bit 2 plus the invalidate bit 4.
        if ((dirtyFlags & 0x6) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
