/*
 * Holds references to the 22 id-bearing views of a shop layout with a left and a right panel, and
 * binds no data to them. The constructor maps the view tree once into the superclass fields, tags
 * the root and schedules a first pass. executeBindings then only clears the dirty flag, so any
 * change to these views has to be made directly on the fields.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class CemeteryShopBindingImpl extends CommonCemeteryTopLeftLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llCemeteryLeftLayout, 1);
        sViewsWithIds.put(R.id.tvWishCount, 2);
        sViewsWithIds.put(R.id.tvGoodFreeCount, 3);
        sViewsWithIds.put(R.id.rcyLeftClass, 4);
        sViewsWithIds.put(R.id.rcyRightRes, 5);
        sViewsWithIds.put(R.id.tvCloseLayout, 6);
        sViewsWithIds.put(R.id.vJnEmptyView, 7);
        sViewsWithIds.put(R.id.llCemeteryRightLayout, 8);
        sViewsWithIds.put(R.id.ivJsIcon, 9);
        sViewsWithIds.put(R.id.tvJsName, 10);
        sViewsWithIds.put(R.id.mTv1, 11);
        sViewsWithIds.put(R.id.mTv2, 12);
        sViewsWithIds.put(R.id.mTv3, 13);
        sViewsWithIds.put(R.id.ll_JsXh, 14);
        sViewsWithIds.put(R.id.tvJsXh, 15);
        sViewsWithIds.put(R.id.ll_price, 16);
        sViewsWithIds.put(R.id.tvJsPrice, 17);
        sViewsWithIds.put(R.id.iv_price_free, 18);
        sViewsWithIds.put(R.id.tvJsVipPrice, 19);
        sViewsWithIds.put(R.id.tvJsTime, 20);
        sViewsWithIds.put(R.id.ivBtnYuLan, 21);
        sViewsWithIds.put(R.id.ivBtnJiNian, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CemeteryShopBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 23 slots hold the root at index 0 plus the 22 id-mapped views at 1 to 22. There are no
        // included layouts, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CemeteryShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing is observed, so onFieldChange
        // always returns false. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag the layout used to mark the root; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and asks for a full pass; it replaces the starting value
                // -1L.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, so hasPendingBindings reads false afterward.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
