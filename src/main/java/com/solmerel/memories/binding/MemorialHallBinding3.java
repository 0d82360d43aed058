/*
 * Binds a RecyclerView inside a RelativeLayout root to an adapter and a layout manager supplied as
 * variables. setAdapter and setLayoutManager each set their own dirty bit and schedule a rebind.
 * executeBindings then applies only the parts whose bit, or the full-rebind bit 0x8, is set. The
 * view-model variable is stored but never read while binding.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MemorialHallBinding3 extends ActivityMemoryFriendBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivBack, user_avatar and refreshLayout take slots 2 to 4. Slot 1 is the tagged
        // recyclerView, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBack, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.user_avatar, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.refreshLayout, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;

    public MemorialHallBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemorialHallBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, matching onFieldChange, which returns false for every
        // slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // recyclerView is the only tagged child, so only it and the root have their tags cleared.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full rebind uses bit 0x8 and bit 0x4 is never set, which is why the masks
                // below are 0x9 (adapter) and 0xa (layout manager).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 10 and 16 route to the adapter, layout-manager and view-model setters; any other
        // id returns false. A value of the wrong type for a known id throws ClassCastException at
        // its cast.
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
            // Bit 0x1 marks only the adapter as stale, so the layout manager is not reapplied on
            // its account.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit, sends no notification and schedules no
        // rebind, and executeBindings never reads the field, so no view changes.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        com.solmerel.memories.adapter.MemorialHallAdapter adapter = this.adapter;
        // layoutManager
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;



        // Example: setAdapter alone leaves dirtyFlags = 0x1. 0x1 & 0x9 is nonzero, but 0x1 & 0xa
        // is zero, so only the adapter is replaced and the layout manager is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 3 (0x8L): null
    flag mapping end*/
}
