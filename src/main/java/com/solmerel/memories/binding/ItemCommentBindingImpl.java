/*
 * Binds item_comment, a root LinearLayout with thirteen tagged views, to the ItemCommentBinding
 * fields: a ConstraintLayout, two LinearLayouts, two ImageViews and eight TextViews. mapBindings
 * fills fourteen slots. The private constructor casts slots 1 to 13 into the superclass in tag
 * order, clears each tag and tags the root with this binding. No variable or expression is bound,
 * so executeBindings changes no view and only resets the 0x1 flag set by invalidateAll.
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

/**
 * Concrete binding for item_comment (ItemCommentBinding).
 * The root is tagged "layout/item_comment_0"; the constructor's views are tagged
 * binding_1 to binding_13 in constructor order.
 */
public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Null, as is sViewsWithIds: there are no included layouts, so every view comes from its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root and the 13 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are both ImageViews, and slots 5 to 8 and 10 to 13 are all TextViews, so
        // reordering tags among those would not fail a cast but would hand the fields the wrong
        // views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.layoutTop.setTag(null);
        this.avatarImage.setTag(null);
        this.statusImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.replyText.setTag(null);
        this.layoutActions.setTag(null);
        this.shareText.setTag(null);
        this.likeText.setTag(null);
        this.starText.setTag(null);
        this.flowerText.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 0x1 and schedules the first pass.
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
            // True from invalidateAll until executeBindings next resets the word to 0.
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
            // The reset happens inside the lock, so an invalidateAll that races with the pass
            // leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
