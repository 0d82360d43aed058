/*
 * Builds the concrete binding for a report list item on top of ItemReportListBinding: it finds
 * twenty-five views by id in the inflated tree, passes them to the parent constructor and binds no
 * data. The static sViewsWithIds table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor reads those slots in the parent's parameter order. The dirty-flag
 * methods keep the usual rebind cycle, but executeBindings only clears the flags.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportItemBindingImpl extends ItemReportListBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the values run from 1 to 25 and mapBindings is asked for 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.report_card, 1);
        sViewsWithIds.put(com.solmerel.memories.R.id.cLayout, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_state, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_list_name, 4);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_set_top, 5);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticle, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_list_title, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticleContent, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticleImg, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_report_content, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_type_des, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.mIMgList, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.mReportImg1, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.mReportImg2, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.mReportImg3, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.reported_card, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_state2, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_list_appeal, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_apply_result, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticle2, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_list_title2, 21);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticleContent2, 22);
        sViewsWithIds.put(com.solmerel.memories.R.id.mArticleImg2, 23);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_report_content2, 24);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_set_top2, 25);
    }

    @NonNull
    private final RelativeLayout rootLayout2;

    public ReportItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array, then the private constructor unpacks
        // it. The size 26 must exceed the largest slot, which is 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ReportItemBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: report_card sits in slot
        // 1 but is the seventeenth argument, a CardView, and reported_card in slot 16 comes right
        // after it.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
        );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it. setRootTag
        // then records this binding on root so it can be looked up from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, replacing the all-ones starting value, so
        // hasPendingBindings reports work until executeBindings runs.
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
            // Any set bit counts as pending, and once executeBindings zeroes the flags this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
