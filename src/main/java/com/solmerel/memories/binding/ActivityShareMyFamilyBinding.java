/*
 * Binds the activity_share_my_family layout: the root LinearLayout plus an ImageView, a
 * RecyclerView and a TextView, which mapBindings finds by their binding tags and which are handed
 * to the ShareMyFamilyBinding fields. The public constructor has mapBindings fill a four-slot
 * array. The private one casts each slot into the superclass, strips the tags and requests the
 * first pass. With no variables and no observed fields, the dirty-flag word only moves between 0x1
 * after invalidateAll and 0 after executeBindings, and no pass changes a view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete binding for activity_share_my_family (ShareMyFamilyBinding).
 * The root is tagged "layout/activity_share_my_family_0"; the constructor's views are tagged
 * binding_1 to binding_3 in constructor order.
 */
public class ActivityShareMyFamilyBinding extends ShareMyFamilyBinding {

    /**
     * Null because the layout includes no other binding layouts; with sViewsWithIds also null,
     * mapBindings locates every view by its tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityShareMyFamilyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the 3 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityShareMyFamilyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the tag numbers, since slot n holds the view tagged binding_n;
        // a view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        // Tags the root with this binding only after its layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word here can only be the 0x1 left by invalidateAll, so this reports a
            // pass that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
