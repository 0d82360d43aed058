/*
 * Wraps a layout whose LinearLayout root holds a single SampleVideo view, with no variables and no
 * binding expressions. The constructor finds the view and passes it to the base class, and each
 * rebind only clears the dirty flag.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SampleVideoBinding extends ActivityDynamicVideoPlayBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // video_player takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(com.solmerel.memories.R.id.video_player, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    public SampleVideoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and video_player at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SampleVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to SampleVideo. A layout with a different view type under that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.solmerel.memories.widget.SampleVideo) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a pass whose only effect is to clear it
                // again.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Zeroing mDirtyFlags is all this pass does. Afterwards hasPendingBindings returns false
        // until invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
