/*
 * Binds the VIP information layout. The root goes to slot 0 and fifteen views are found by id in
 * slots 1 to 15. Those fifteen are passed to VipSpecialZoneBinding in the order of its constructor
 * parameters. No variables or observed fields exist, and executeBindings only resets mDirtyFlags,
 * so this binding writes no values into the views.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VipInfoBinding extends VipSpecialZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15; the array size of 16 given to mapBindings must stay one above the highest
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vip_user_avatar, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.tvAutoRenew, 3);
        sViewsWithIds.put(R.id.vipEndTime, 4);
        sViewsWithIds.put(R.id.mVipTypeImg, 5);
        sViewsWithIds.put(R.id.tvUpGradeVipXy, 6);
        sViewsWithIds.put(R.id.mImgStorage, 7);
        sViewsWithIds.put(R.id.mDesStorage, 8);
        sViewsWithIds.put(R.id.mImgModel, 9);
        sViewsWithIds.put(R.id.mDesModel, 10);
        sViewsWithIds.put(R.id.mImgTag, 11);
        sViewsWithIds.put(R.id.mDesTag, 12);
        sViewsWithIds.put(R.id.mImgMemory, 13);
        sViewsWithIds.put(R.id.mDesMemory, 14);
        sViewsWithIds.put(R.id.mVipRenew, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    public VipInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VipInfoBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the descriptions from
        // slots 14, 10, 8 and 12 come first, then the images from 13, 9, 7 and 11.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (TextView) bindings[15]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (RoundedImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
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
            // One bit suffices since nothing is bound separately; it keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the entire pass, which ends the pending state set by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        // With 0 observable fields registered in the constructor, no field change is reported
        // here.
        return false;
    }
}
