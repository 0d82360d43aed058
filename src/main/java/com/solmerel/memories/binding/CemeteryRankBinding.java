/*
 * Ties the cemetery rank layout's views to the fields of CommonCemeteryTopTitleLayoutBinding. The
 * static table gives each id a slot, and mapBindings fills a 26-entry array from the root. The
 * private constructor casts those entries to the types the parent constructor expects. The flag
 * methods then only track whether a pass is pending.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the cemetery rank layout. Slot 0 is the RelativeLayout root, slots 1 to 24 are the
 * id-tagged views put below and slot 25 is the view tagged binding_25. No variables are declared,
 * so a bind pass changes nothing on screen and only clears flags.
 */
public class CemeteryRankBinding extends CommonCemeteryTopTitleLayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags are listed, so no nested binding is created and the parent receives only
        // plain views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the index the private constructor reads for it. Renumbering one here
        // without changing the matching cast would put the wrong view in a field or throw
        // ClassCastException.
        sViewsWithIds.put(com.solmerel.memories.R.id.rlTopTitle, 1);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivTitleBack, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivCemeteryMusic, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvCemeteryName, 4);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvCemeterySecondName, 5);
        sViewsWithIds.put(com.solmerel.memories.R.id.llSmokeValue, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvCemeterySmoke, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvCemeteryTheme, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.llCemeteryGradle, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivCemeteryGradeIcon, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvCemeteryGradeName, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.llGoodsFreeCount, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvGoodsFreeCountName, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.llCemeteryDlTime, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivCemeteryDlTime, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRank, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRankFirst, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.user_avatar1, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRankSecond, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.user_avatar2, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRankThread, 21);
        sViewsWithIds.put(com.solmerel.memories.R.id.user_avatar3, 22);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRankRecycler, 23);
        sViewsWithIds.put(com.solmerel.memories.R.id.mRankShow, 24);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public CemeteryRankBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 26 is one more than the highest slot, 25 (the view tagged binding_25), because slot 0
        // holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CemeteryRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 15 is passed first and slot 1 is passed fifteenth. The third argument, 0, means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[23]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (RoundedImageView) bindings[18]
            , (RoundedImageView) bindings[20]
            , (RoundedImageView) bindings[22]
            , (ImageView) bindings[25]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // cmdIntroButton is a field of the parent class. Its tag is cleared like the root's, so
        // the marker read during mapping does not stay on the view.
        this.cmdIntroButton.setTag(null);
        // Registers this binding on the root, so a binding lookup on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class uses, so this forces one more pass and nothing else.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings call sets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
