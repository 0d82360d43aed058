/*
 * Wires a RecyclerView to an adapter and a layout manager through Android data binding. The
 * constructor takes the root layout and the recycler view from the inflated tree, then marks
 * everything dirty. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock and pushes only the
 * changed values into the recycler view.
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

import com.solmerel.memories.adapter.AlbumClassAdapter;

public class ActivityAlbumClassBinding extends AlbumClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    // 0x1: adapter, 0x2: layout manager, 0x4: everything
    private long mDirtyFlags = -1L;

    public ActivityAlbumClassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings finds both slots by the tags the layout put on the views.
        // Slot 0 is the root layout and slot 1 is the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAlbumClassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags once the views are mapped, which leaves View tags free for other
        // code.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Flag 0x4 makes the first pass push both values even if neither setter has run, so nulls
        // reach the recycler view.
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 and 8 return false. A value of the wrong class throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            setAdapter((AlbumClassAdapter) variable);
        } else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AlbumClassAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the lock means a setter called during the view
            // updates marks a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        AlbumClassAdapter adapter = this.mAdapter;
        LinearLayoutManager layoutManager = this.mLayoutManager;
        // Example: after only setAdapter the flags are 0x1. Since 0x1 & 0x6 is 0, the layout
        // manager is left alone, and since 0x1 & 0x5 is 1, the adapter is set. After
        // invalidateAll, both branches run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
