/*
 * Holds references to the 14 id-bearing views of a settings screen (a title, item rows, divider
 * lines and a logout text) so other code can use them directly; nothing is bound. The constructor
 * maps them once into the superclass fields, and a pass only clears the dirty flag.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class SettingFragmentBindingImpl extends SettingBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topTitle, 1);
        sViewsWithIds.put(R.id.itemBindPhone, 2);
        sViewsWithIds.put(R.id.setLine1, 3);
        sViewsWithIds.put(R.id.itemMsgRemind, 4);
        sViewsWithIds.put(R.id.itemAboutApp, 5);
        sViewsWithIds.put(R.id.setLine2, 6);
        sViewsWithIds.put(R.id.itemHelp, 7);
        sViewsWithIds.put(R.id.itemUserAgreement, 8);
        sViewsWithIds.put(R.id.setLine3, 9);
        sViewsWithIds.put(R.id.itemChargeAgreement, 10);
        sViewsWithIds.put(R.id.setLine4, 11);
        sViewsWithIds.put(R.id.itemPrivacy, 12);
        sViewsWithIds.put(R.id.itemLogOut, 13);
        sViewsWithIds.put(R.id.btnLogout, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SettingFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 slots hold the root plus the 14 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order: slot
        // 14 comes first and slot 1 last. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[5]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[2]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[10]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[7]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[13]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[4]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[12]
            , (com.solmerel.memories.widget.CustomHorizontalItemView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only clears the flag, so hasPendingBindings reads false afterward.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
