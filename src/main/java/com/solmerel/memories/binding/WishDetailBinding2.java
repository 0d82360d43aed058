/*
 * Captures the views of a wish detail screen, 29 children under a RelativeLayout root, and exposes
 * them through the fields of WishDetailBinding. setVariable accepts an adapter under id 1 and a
 * WishDetailModel under id 16, but their setters only store the values. Neither setter sets a
 * dirty bit, notifies observers or requests a rebind, and executeBindings only clears dirtyFlags.
 * The views therefore receive nothing from this binding, and the two stored values are left in the
 * superclass fields.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WishDetailBinding2 extends WishDetailBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id takes one slot from 1 to 29; slot 0 is the one the constructor reads as the
        // root.
        viewsWithIds.put(com.solmerel.memories.R.id.iclTopTitle, 1);
        viewsWithIds.put(com.solmerel.memories.R.id.ivArticleDetailBg, 2);
        viewsWithIds.put(com.solmerel.memories.R.id.mRefreshLayout, 3);
        viewsWithIds.put(com.solmerel.memories.R.id.mScrollView, 4);
        viewsWithIds.put(com.solmerel.memories.R.id.ivArticleUserAvatar, 5);
        viewsWithIds.put(com.solmerel.memories.R.id.tvArticleUserName, 6);
        viewsWithIds.put(com.solmerel.memories.R.id.ll_logo, 7);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_vip, 8);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_yqr, 9);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_creator, 10);
        viewsWithIds.put(com.solmerel.memories.R.id.tvCreateTime, 11);
        viewsWithIds.put(com.solmerel.memories.R.id.tvWishContent, 12);
        viewsWithIds.put(com.solmerel.memories.R.id.item_flower, 13);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_flower, 14);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_flowernum, 15);
        viewsWithIds.put(com.solmerel.memories.R.id.item_like, 16);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_like, 17);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_likenum, 18);
        viewsWithIds.put(com.solmerel.memories.R.id.item_edit, 19);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_edit, 20);
        viewsWithIds.put(com.solmerel.memories.R.id.iv_list_editnum, 21);
        viewsWithIds.put(com.solmerel.memories.R.id.tvCommentCount, 22);
        viewsWithIds.put(com.solmerel.memories.R.id.mCommentListView, 23);
        viewsWithIds.put(com.solmerel.memories.R.id.mCommentEmptyView, 24);
        viewsWithIds.put(com.solmerel.memories.R.id.placeText, 25);
        viewsWithIds.put(com.solmerel.memories.R.id.comment, 26);
        viewsWithIds.put(com.solmerel.memories.R.id.edit_comment, 27);
        viewsWithIds.put(com.solmerel.memories.R.id.text_comment, 28);
        viewsWithIds.put(com.solmerel.memories.R.id.btn_comment, 29);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1;

    public WishDetailBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array length 30 is one more than the highest slot, 29, so every mapped view and the
        // root fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 1 and 16 are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.HomeArticleDetailAdapter) variable);
        } else if (16 == variableId) {
            setWishDetailModel((com.solmerel.memories.ui.main.model.WishDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2 alone. executeBindings tests no bits, so this only schedules a
            // pass that resets the flag.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to the views here, so calling executePendingBindings after setting
        // the adapter or the model does not change the screen.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.HomeArticleDetailAdapter Adapter) {
        // Assigning the adapter here does not attach it to the RecyclerView at slot 23.
        this.adapter = Adapter;
    }

    @Override
    public void setWishDetailModel(@androidx.annotation.Nullable com.solmerel.memories.ui.main.model.WishDetailModel WishDetailModel) {
        this.wishDetailModel = WishDetailModel;
    }

    private WishDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example, slot
        // 29, the comment Button, comes first, and slot 0, the root, is kept in rootLayout
        // instead.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root, and invalidateAll
        // then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
