/*
 * Binds a search bar layout, made of an edit text and two plain views, into its parent binding
 * type. The constructor maps the tree by sViewsWithIds into a four-slot array and passes all four
 * slots, the root LinearLayout included, to the superclass, so no root field is kept here. A
 * single dirty bit is set by invalidateAll and cleared by executeBindings, and the layout takes no
 * variables.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class SearchBarBinding2 extends CustomSearchLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearchView, 1);
        sViewsWithIds.put(R.id.rightView, 2);
        sViewsWithIds.put(R.id.emptyLayout, 3);
    }

    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchBarBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 4 is the root plus etSearchView, rightView and emptyLayout at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is the second argument, between the edit text at 1 and the views at 2
        // and 3. The casts must keep those pairings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        // searchLayout is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.searchLayout.setTag(null);
        setRootTag(root);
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
            // 1L is the single bit; it matters only as nonzero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; there are no views to write.
            mDirtyFlags = 0;
        }
    }
}
