/*
 * Binds a message-list row: it finds thirteen views by id, plus the root LinearLayout, and hands
 * the thirteen views to the ItemMessageListBinding constructor. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the single dirty bit that
 * invalidateAll sets. hasPendingBindings therefore returns true only between an invalidateAll and
 * the next executeBindings.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class MemoryItemBinding extends ItemMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the bindings array. Slots run from 1 to 13 and slot 0 is the
        // root, so mapBindings below is asked for 14 slots.
        sViewsWithIds.put(R.id.cLayout, 1);
        sViewsWithIds.put(R.id.iv_list_header, 2);
        sViewsWithIds.put(R.id.tv_list_name, 3);
        sViewsWithIds.put(R.id.iv_set_top, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.mMemoryHead, 6);
        sViewsWithIds.put(R.id.mMessageContent, 7);
        sViewsWithIds.put(R.id.mComment, 8);
        sViewsWithIds.put(R.id.mOperateImg, 9);
        sViewsWithIds.put(R.id.mArticle, 10);
        sViewsWithIds.put(R.id.tv_list_title, 11);
        sViewsWithIds.put(R.id.mArticleContent, 12);
        sViewsWithIds.put(R.id.mArticleImg, 13);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public MemoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MemoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 4
        // (iv_set_top) comes third as a TextView, and slot 10 (mArticle) comes fourth as a
        // RelativeLayout. Any change to an id or a slot must keep each cast matching the real view
        // type, or the cast throws at construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[8]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // 0x1 is the only flag, as the mapping at the end of the class records.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views take values from variables, so the only work here is resetting the flags,
            // which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
