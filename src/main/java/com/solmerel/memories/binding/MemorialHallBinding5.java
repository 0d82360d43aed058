/*
 * Binds a list layout's RecyclerView to a MemorialHallAdapter and a layout manager. Setters store
 * their value, set a dirtyFlags bit and request a rebind. executeBindings takes and clears the
 * bits under the lock and applies only what changed. setViewModel only stores its argument, and no
 * observable fields are tracked.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;

public class MemorialHallBinding5 extends MemoriesHallPersonBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 2 to 5 are mapped by view id. Slot 0 (the root) and slot 1 (recyclerView) are
        // found by their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mEmptyView, 2);
        viewsWithIds.put(R.id.mImg, 3);
        viewsWithIds.put(R.id.mShow, 4);
        viewsWithIds.put(R.id.refreshLayout, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirtyFlags
    private  long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, 0x9 and 0xa, so an invalidation reapplies both the
                // adapter and the layout manager. No setter here uses bit 0x4.
                dirtyFlags = 8;
        }
        requestRebind();
    }


    public MemorialHallBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 6 slots: the root, recyclerView and the four listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private MemorialHallBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // The casts follow the superclass parameter order. The 0 is the number of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) boundingLayouts[2]
            , (android.widget.ImageView) boundingLayouts[3]
            , (android.widget.TextView) boundingLayouts[4]
            , (androidx.recyclerview.widget.RecyclerView) boundingLayouts[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) boundingLayouts[5]
        );
        this.rootLayout = (android.widget.LinearLayout) boundingLayouts[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 1, 10 and 16 route to the three setters. Any other id returns false.
            if (1 == variableId) {
                setAdapter((com.solmerel.memories.adapter.MemorialHallAdapter) variable);
            }
            else if (10 == variableId) {
                setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
            }
            else if (16 == variableId) {
                setViewModel((com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.MemorialHallAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable MemorialHallViewModel ViewModel) {
        // Stores the view model only. It sets no dirty bit, requests no rebind, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set partway through a pass
        // carry over to the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.adapter.MemorialHallAdapter adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Example: setLayoutManager alone gives flags 0x2. Then 0x2 & 0x9 is zero, so the adapter
        // is skipped, and 0x2 & 0xa is nonzero, so the layout manager is applied.
        if ((dirtyFlags & 0x9L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
