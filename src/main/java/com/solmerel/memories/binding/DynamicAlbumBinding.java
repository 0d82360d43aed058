/*
 * Binding for the photo album layout with no bound variables. It finds the refresh layout, the
 * RecyclerView and the add image view by id and hands them to the superclass. The dirty flag only
 * drives the rebind cycle: invalidateAll sets bit 1, and executeBindings clears it without
 * changing any view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicAlbumBinding extends ActivityPhotoAlbumBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootView;
    private long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refreshLayout, 1);
        viewsWithIds.put(R.id.rcyDynamicAlbum, 2);
        viewsWithIds.put(R.id.ivAlbumAdd, 3);
        sViewsWithIds = viewsWithIds;
    }

    public DynamicAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root, and 1 to 3 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Setting the bit and then requesting a rebind makes hasPendingBindings return true
            // until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private DynamicAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image view, the list and the refresh layout in that order,
        // which is the reverse of their slot numbers 3, 2 and 1.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRootView = (LinearLayout)bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties the root view
        // to this binding.
        this.mRootView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
