/*
 * Binds a layout holding a title view, two text views, a recycler view, an index bar and a side
 * bar. The constructor takes these six views by id, plus the root relative layout, from the
 * inflated tree and passes them to the parent binding. There are no variables and no expressions,
 * so the dirty flag only marks a pending pass, which executeBindings clears.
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

public class ActivityMemoryHallCreateSeltAdminBinding2 extends ActivityMemoryHallCreateSeltAdminBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 6, and the constructor's casts depend on those slot
        // numbers.
        sViewsWithIds.put(R.id.selTitle, 1);
        sViewsWithIds.put(R.id.tvNum, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
        sViewsWithIds.put(R.id.rl_recycle_view, 4);
        sViewsWithIds.put(R.id.index_bar, 5);
        sViewsWithIds.put(R.id.side_bar2, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityMemoryHallCreateSeltAdminBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, found by its tag, and the six ids above at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMemoryHallCreateSeltAdminBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the index bar in slot 5
        // comes first and the title view in slot 1 comes third.
        super(bindingComponent, root, 0
                , (IndexBar) bindings[5]
                , (RecyclerView) bindings[4]
                , (View) bindings[1]
                , (SideBar) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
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
            // One bit keeps hasPendingBindings true until the next pass, since no variable needs
            // its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
