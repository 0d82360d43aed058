/*
 * Binds a screen with a back ImageView, a description TextView, a RecyclerView and a share
 * TextView, all found by id, with no variables or observed fields. Nothing here carries a binding
 * expression. After the constructor passes the four views to the parent and keeps the root,
 * executeBindings only clears the dirty flags.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShareRecyclerBinding extends DynamicShareToAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;
    // dirty bits: 0x1 invalidate all
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 of the five-slot array hold these views; slot 0 is the root LinearLayout.
        sViewsWithIds.put(com.solmerel.memories.R.id.mBack, 1);
        sViewsWithIds.put(com.solmerel.memories.R.id.mDes, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRecyclerView, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.mShare, 4);
    }
    public ShareRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable slots, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // initialize components
        mRoot = (android.widget.LinearLayout) bindings[0]; 
        mRoot.setTag(null);
        setRootTag( root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the single invalidate-all bit, so
            // hasPendingBindings stays true until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
