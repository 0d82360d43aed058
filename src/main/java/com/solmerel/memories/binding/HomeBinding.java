/*
 * Pushes a WishLatterAdapter into the layout's RecyclerView. setVariable sends id 1 to setAdapter
 * and id 16 to setViewModel. setAdapter marks bit 0x1 dirty and requests a rebind. executeBindings
 * later copies the flags and clears them under the lock, then sets the adapter on the list when
 * the adapter bit or the invalidate-all bit 0x4 is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;

public class HomeBinding extends FragmentHomeLeftTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 the RecyclerView. Because
        // sViewsWithIds is null, the RecyclerView is found by its binding tag rather than by an
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.WishLatterAdapter) variable);
        } else if (16 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // 0x4 is the invalidate-all bit. It is kept apart from the adapter bit 0x1 so that the
            // single mask 0x5 in executeBindings can test both.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.solmerel.memories.adapter.WishLatterAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Only stores the value: no dirty bit is set, and executeBindings does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmerel.memories.adapter.WishLatterAdapter adapter = this.adapter;
        // The mask 0x5 is the adapter bit 0x1 plus the invalidate bit 0x4. After setAdapter alone
        // the flags are 0x1 and the list gets the new adapter. After invalidateAll they are 0x4,
        // and the current adapter is reapplied, even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
