/*
 * Connects a RecyclerView inside a SmartRefreshLayout to an adapter and a layout manager that are
 * supplied as binding variables. setVariable routes ids 1, 10 and 16 to three setters. The adapter
 * and layout manager setters mark a dirty bit and request a rebind, and executeBindings later
 * pushes only the marked values onto the RecyclerView. invalidateAll sets bit 3, which both checks
 * include, so the constructor's call applies both values on the first pass.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RecyclerRefreshBinding extends FragmentNetworkBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the refresh layout is found by id, at slot 2; the constructor reads slot 0 as the
        // root and slot 1 as the RecyclerView.
        viewsWithIds.put(R.id.refreshLayout, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public RecyclerRefreshBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves every field unchanged.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.ui.recycler_single_network.NetWorkAdapter) variable);
        } else if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.recycler_single_network.NetWorkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 is bit 3 alone and replaces any pending bits; both masks in
            // executeBindings include it, so the adapter and the layout manager are both
            // reapplied.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.ui.recycler_single_network.NetWorkAdapter Adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // bit 0: adapter, bit 1: layout manager, bit 3: everything invalidated
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(Adapter);
        }
        // Example: after only setLayoutManager the flags are 0x2. 0x2 & 0x9 is 0, so the adapter
        // is left alone, while 0x2 & 0xa is 2, so the layout manager is applied.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.ui.recycler_single_network.NetWorkAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.recycler_single_network.NetWorkViewModel ViewModel) {
        // Stores the view model without marking a dirty bit or requesting a rebind, so
        // executeBindings neither reads it nor runs because of it.
        this.viewModel = ViewModel;
    }

    private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
