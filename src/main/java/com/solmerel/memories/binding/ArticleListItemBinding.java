/*
 * Binds a list item layout with a LinearLayout root: it finds the item's views once and hands them
 * to ItemHomelistBinding. The constructor has mapBindings fill a 53-slot array, with sViewsWithIds
 * placing each view that has an ID in a fixed slot. It then casts the slots in the order of the
 * superclass's parameters. After that, the dirty-flag methods only track whether a rebind is
 * pending: invalidateAll marks it, executeBindings clears it, and a rebind changes no view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ArticleListItemBinding extends ItemHomelistBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the
     * indices run from 1 to 52.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads; each number must match the index read in the private
        // constructor, e.g. R.id.tv_delete goes to slot 10, which is cast to TextView there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cLayout, 1);
        sViewsWithIds.put(R.id.iv_list_header, 2);
        sViewsWithIds.put(R.id.tv_list_name, 3);
        sViewsWithIds.put(R.id.ll_logo, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.iv_yqr, 6);
        sViewsWithIds.put(R.id.iv_creator, 7);
        sViewsWithIds.put(R.id.tv_list_timeloc, 8);
        sViewsWithIds.put(R.id.iv_set_top, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.iv_report, 11);
        sViewsWithIds.put(R.id.tv_list_title, 12);
        sViewsWithIds.put(R.id.tv_list_content, 13);
        sViewsWithIds.put(R.id.mArticle, 14);
        sViewsWithIds.put(R.id.mArticleTitleInShare, 15);
        sViewsWithIds.put(R.id.mArticleImgInShare, 16);
        sViewsWithIds.put(R.id.item_imglayout, 17);
        sViewsWithIds.put(R.id.item_relayout0, 18);
        sViewsWithIds.put(R.id.iv_v0, 19);
        sViewsWithIds.put(R.id.iv_play0, 20);
        sViewsWithIds.put(R.id.item_relayout1, 21);
        sViewsWithIds.put(R.id.iv_v1, 22);
        sViewsWithIds.put(R.id.iv_play1, 23);
        sViewsWithIds.put(R.id.item_lilayout0, 24);
        sViewsWithIds.put(R.id.item_relayout2, 25);
        sViewsWithIds.put(R.id.iv_v2, 26);
        sViewsWithIds.put(R.id.iv_play2, 27);
        sViewsWithIds.put(R.id.item_relayout3, 28);
        sViewsWithIds.put(R.id.iv_v3, 29);
        sViewsWithIds.put(R.id.iv_play3, 30);
        sViewsWithIds.put(R.id.item_relayout4, 31);
        sViewsWithIds.put(R.id.iv_v4, 32);
        sViewsWithIds.put(R.id.iv_play4, 33);
        sViewsWithIds.put(R.id.tv_num, 34);
        sViewsWithIds.put(R.id.item_share, 35);
        sViewsWithIds.put(R.id.iv_list_share, 36);
        sViewsWithIds.put(R.id.iv_list_sharenum, 37);
        sViewsWithIds.put(R.id.item_report, 38);
        sViewsWithIds.put(R.id.iv_list_report, 39);
        sViewsWithIds.put(R.id.iv_list_report1, 40);
        sViewsWithIds.put(R.id.item_edit, 41);
        sViewsWithIds.put(R.id.iv_list_edit, 42);
        sViewsWithIds.put(R.id.iv_list_editnum, 43);
        sViewsWithIds.put(R.id.item_like, 44);
        sViewsWithIds.put(R.id.iv_list_like, 45);
        sViewsWithIds.put(R.id.iv_list_likenum, 46);
        sViewsWithIds.put(R.id.item_star, 47);
        sViewsWithIds.put(R.id.iv_list_star, 48);
        sViewsWithIds.put(R.id.iv_list_starnum, 49);
        sViewsWithIds.put(R.id.item_flower, 50);
        sViewsWithIds.put(R.id.iv_list_flower, 51);
        sViewsWithIds.put(R.id.iv_list_flowernum, 52);
    }

    /**
     * The item's root view, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until invalidateAll narrows
     * it to 1.
     */
    private long mDirtyFlags = -1L;

    public ArticleListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the slot count: the highest index in sViewsWithIds is 52, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private ArticleListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order; for
        // example the first view passed is slot 1 (cLayout) as a ConstraintLayout, and the second
        // is slot 41 (item_edit) as a LinearLayout.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[50]
                , (RelativeLayout) bindings[17]
                , (LinearLayout) bindings[44]
                , (LinearLayout) bindings[24]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[31]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[47]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[42]
                , (TextView) bindings[43]
                , (ImageView) bindings[51]
                , (TextView) bindings[52]
                , (ImageView) bindings[2]
                , (ImageView) bindings[45]
                , (TextView) bindings[46]
                , (ImageView) bindings[39]
                , (TextView) bindings[40]
                , (ImageView) bindings[36]
                , (TextView) bindings[37]
                , (ImageView) bindings[48]
                , (TextView) bindings[49]
                , (ImageView) bindings[20]
                , (ImageView) bindings[23]
                , (ImageView) bindings[27]
                , (ImageView) bindings[30]
                , (ImageView) bindings[33]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (ImageView) bindings[19]
                , (ImageView) bindings[22]
                , (ImageView) bindings[26]
                , (ImageView) bindings[29]
                , (ImageView) bindings[32]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayoutCompat) bindings[4]
                , (RelativeLayout) bindings[14]
                , (ImageView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[34]
        );
        // Slot 0 holds the root passed to mapBindings, so it is cast to LinearLayout; a layout
        // with a different root type would throw ClassCastException here.
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to root
        // so it can be found from the view later.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so setting and clearing
        // the flags cannot interleave.
        synchronized (this) {
            // Assigns instead of ORing, because 1 is the only bit this layout uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks no variable ID: every call returns true, and the argument is not kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only resets the flags to 0, so hasPendingBindings returns false afterwards; no view is
        // touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
