/*
 * Implements TabMyBinding for the user info tab. It collects the tab's views from the inflated
 * tree, hands them to the parent and applies one shared click listener to ten of them. setClick
 * stores the listener, sets dirty bit 0x1 and requests a rebind, and executeBindings then copies
 * the listener onto the views when 0x1 or the full-rebind bit 0x4 is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserInfoBindingImpl extends TabMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 11 to 21 are found by id. Slots 0 to 10 belong to views that carry binding
        // tags from the layout, which mapBindings finds by those tags, and 22 slots cover 0 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.topLayout, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.layoutTop, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_scan, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_user_name, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvAccount, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvWishCount, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.ll_logo, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_vip, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_yqr, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.iv_creator, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.user_avatar, 21);
    }

    /**
     * Slot 0, the root LinearLayout, and slot 1, the avatar cover, are kept here because the
     * parent constructor takes neither of them.
     */
    @NonNull
    private final LinearLayout userInfoRoot;
    @NonNull
    private final AppCompatImageView ivAvatarCover;

    public UserInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 20 (iv_creator) comes first and slot
        // 21 (user_avatar) comes last.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[21]
        );
        // Views found by their binding tag have that tag cleared, which frees each view's tag for
        // other use.
        this.vipIcon.setTag(null);
        this.menuItemTwo.setTag(null);
        this.menuItemOne.setTag(null);
        this.menuItemThree.setTag(null);
        this.orderLayout.setTag(null);
        this.walletLayout.setTag(null);
        this.menuItemFour.setTag(null);
        this.menuItemFive.setTag(null);
        this.userInfoRoot = (android.widget.LinearLayout) bindings[0];
        this.userInfoRoot.setTag(null);
        this.ivAvatarCover = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivAvatarCover.setTag(null);
        this.idText.setTag(null);
        setRootTag(root);
        // 0x4 marks a full rebind, so the first executeBindings passes the current listener to the
        // views even if setClick was never called, and that listener may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 casts the value to View.OnClickListener and id 16 casts it to UserViewModel, so a
        // value of the wrong type throws ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmerel.memories.ui.main.viewmodel.UserViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // The OR keeps a pending 0x4 full rebind intact, so with both bits set the flags read
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable routes to setClick, telling property observers that
        // the click variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and zeroed under the lock, a setClick that arrives
            // during the view updates sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClick = this.clickListener;
        // 0x1 = click listener changed, 0x4 = full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            this.vipIcon.setOnClickListener(mClick);
            this.menuItemTwo.setOnClickListener(mClick);
            this.menuItemOne.setOnClickListener(mClick);
            this.menuItemThree.setOnClickListener(mClick);
            this.orderLayout.setOnClickListener(mClick);
            this.walletLayout.setOnClickListener(mClick);
            this.menuItemFour.setOnClickListener(mClick);
            this.menuItemFive.setOnClickListener(mClick);
            this.ivAvatarCover.setOnClickListener(mClick);
            this.idText.setOnClickListener(mClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
