/*
 * Binds a comment row: a linear layout root holding a constraint layout with two image views, a
 * like group and several text views. It exposes no variables and observes no fields, so
 * executeBindings only clears the dirty flags. The views are reached through the fields set by the
 * superclass constructor.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class CommentItemBinding extends ItemCommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation, so the row reports pending bindings until it first executes.
     * invalidateAll then narrows the flags to bit 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        // Slots 1 to 10 map the row's views by id. Slot 0 is the root, which gives the 11 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cLayout, 1);
        sViewsWithIds.put(R.id.iv_list_header, 2);
        sViewsWithIds.put(R.id.tv_list_name, 3);
        sViewsWithIds.put(R.id.tv_list_title, 4);
        sViewsWithIds.put(R.id.tv_list_timeloc, 5);
        sViewsWithIds.put(R.id.reply, 6);
        sViewsWithIds.put(R.id.item_like, 7);
        sViewsWithIds.put(R.id.iv_list_like, 8);
        sViewsWithIds.put(R.id.iv_list_likenum, 9);
        sViewsWithIds.put(R.id.m_delete, 10);
    }

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while mDirtyFlags is non-zero, which after construction lasts until the
        // first executeBindings.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, since nothing in this row is bound to observable
        // data. Each cast follows the slot number from the id table.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mRootView = (LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings used to find the root. setRootTag then links the
        // root view back to this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
