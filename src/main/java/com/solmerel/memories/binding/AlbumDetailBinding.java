/*
 * Concrete binding for the memorial video layout that pushes two bindable variables, a
 * MemorialVideoPhotoAdapter2 and a GridLayoutManager, into its RecyclerView. Each setter stores
 * its value, sets a dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits in one locked step and applies only what changed. The toolbar and two
 * text views are located by id and handed to the superclass untouched.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2;

public class AlbumDetailBinding extends ActivityMemorialVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootView;
    /**
     * Pending-change bits, guarded by synchronized(this) because the setters, hasPendingBindings,
     * invalidateAll and executeBindings all read or write them.
     */
    private long mDirtyFlags;

    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root and slot 1, the
        // RecyclerView, is not listed, so mapBindings fills it from the view's binding tag.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.albumDetailToolbar, 2);
        viewsWithIds.put(R.id.tvMemorialVideoUpload, 3);
        viewsWithIds.put(R.id.tvMemorialVideoCreate, 4);
        sViewsWithIds = viewsWithIds;
    }

    public AlbumDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _isChanged = true;
        // Ids other than 1 and 8 are ignored and reported as not handled; a wrong value type under
        // either id fails at the cast.
        if (1 == variableId) {
            this.setAdapter((MemorialVideoPhotoAdapter2)variable);
        } else if (8 == variableId) {
            this.setLayoutManager((GridLayoutManager)variable);
        } else {
            _isChanged = false;
        }

        return _isChanged;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 passes both masks in executeBindings, so the adapter and the layout manager
            // are both reapplied on the next pass.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable MemorialVideoPhotoAdapter2 Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // OR keeps the bits from earlier setter calls that no pass has consumed yet.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable GridLayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        MemorialVideoPhotoAdapter2 adapter;
        long dirtyFlags;
        GridLayoutManager layoutManager;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter that races with this call either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        adapter = this.adapter;
        layoutManager = this.layoutManager;

        // Flag bits: 1 = adapter, 2 = layout manager, 4 = invalidate all
        long dirtyFlagsOrLayoutManager = dirtyFlags & 6L;
        // Example: after only setAdapter, dirtyFlags is 1; 1 & 5 is 1, so the adapter is applied,
        // while 1 & 6 is 0, so the layout manager is left alone.
        if ((5L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }

        if (dirtyFlagsOrLayoutManager != 0L) {
            this.recyclerView.setLayoutManager(layoutManager);
        }

    }

    private AlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (Toolbar)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[4], (TextView)bindings[3]);
        // Starting at -1 sets every bit until invalidateAll narrows it to 4, so the first pass
        // applies both variables even while they are still null.
        this.mDirtyFlags = -1L;
        this.mRootView = (LinearLayout)bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mRootView.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
