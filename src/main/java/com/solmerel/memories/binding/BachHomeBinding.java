/*
 * Binds a layout with a LinearLayout root and one Button found by id, with no variables and no
 * observed fields. The public constructor maps the view tree into a two-slot array and hands it to
 * the private one, which passes the button to the parent and keeps the root. Nothing here carries
 * a binding expression, so executeBindings only clears the dirty flags.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BachHomeBinding extends PublishSuccessBinding {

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
        // Maps the button id to slot 1 of the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(com.solmerel.memories.R.id.btn_bach_home, 1);
    }
    public BachHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BachHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of local observable slots, so nothing can be registered for change
        // tracking here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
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
            // Replaces the all-ones starting value with the single invalidate-all bit, then
            // schedules a rebind instead of running it now.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
