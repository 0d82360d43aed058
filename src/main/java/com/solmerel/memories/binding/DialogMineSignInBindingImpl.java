/*
 * Binds dialog_mine_sign_in, a root LinearLayout with forty tagged views, to the
 * DialogMineSignInBinding fields named dayIcon1 to dayIcon18, dayLayout1 to dayLayout7, titleText,
 * pointsText and dayText1 to dayText13. mapBindings returns 41 slots, with the root in slot 0 and
 * the views in tag order. The private constructor casts them into the superclass, strips every tag
 * and tags the root with this binding. The layout binds no expressions, so no view is changed
 * here, and executeBindings only clears the 0x1 flag that invalidateAll sets.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for dialog_mine_sign_in (DialogMineSignInBinding).
 * The root is tagged "layout/dialog_mine_sign_in_0"; the constructor's views are tagged
 * binding_1 to binding_40 in constructor order.
 */
public class DialogMineSignInBindingImpl extends DialogMineSignInBinding {

    /**
     * With both tables null, mapBindings finds all forty views by their binding tags; none is
     * reached by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public DialogMineSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root and the 40 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private DialogMineSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 18 are ImageViews, 19 to 25 RelativeLayouts and 26 to 40 TextViews, so 1 + 18
        // + 7 + 15 = 41 matches the array size; adding a tagged view to the layout means growing
        // that size and inserting a cast at the matching position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag below replaces it with this binding.
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.dayIcon1.setTag(null);
        this.dayIcon2.setTag(null);
        this.dayIcon3.setTag(null);
        this.dayIcon4.setTag(null);
        this.dayIcon5.setTag(null);
        this.dayIcon6.setTag(null);
        this.dayIcon7.setTag(null);
        this.dayIcon8.setTag(null);
        this.dayIcon9.setTag(null);
        this.dayIcon10.setTag(null);
        this.dayIcon11.setTag(null);
        this.dayIcon12.setTag(null);
        this.dayIcon13.setTag(null);
        this.dayIcon14.setTag(null);
        this.dayIcon15.setTag(null);
        this.dayIcon16.setTag(null);
        this.dayIcon17.setTag(null);
        this.dayIcon18.setTag(null);
        this.dayLayout1.setTag(null);
        this.dayLayout2.setTag(null);
        this.dayLayout3.setTag(null);
        this.dayLayout4.setTag(null);
        this.dayLayout5.setTag(null);
        this.dayLayout6.setTag(null);
        this.dayLayout7.setTag(null);
        this.titleText.setTag(null);
        this.pointsText.setTag(null);
        this.dayText1.setTag(null);
        this.dayText2.setTag(null);
        this.dayText3.setTag(null);
        this.dayText4.setTag(null);
        this.dayText5.setTag(null);
        this.dayText6.setTag(null);
        this.dayText7.setTag(null);
        this.dayText8.setTag(null);
        this.dayText9.setTag(null);
        this.dayText10.setTag(null);
        this.dayText11.setTag(null);
        this.dayText12.setTag(null);
        this.dayText13.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit and schedules the first pass; until that pass runs,
        // hasPendingBindings returns true.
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
            // The only bit this class ever sets is 0x1, so any nonzero value means a full rebind
            // is pending.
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
        // The read and reset happen under the lock invalidateAll also takes, so a flag set while a
        // pass is running survives for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
