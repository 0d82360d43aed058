/*
 * Binds one OnClickListener variable to eleven views of a layout whose root is a FrameLayout.
 * setClick stores the listener and sets flag 0x1, and invalidateAll sets 0x2. Either bit makes
 * executeBindings attach that same listener to all eleven views. No observables are watched, so a
 * rebind happens only after setClick or invalidateAll.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MemorialDetailBinding extends ActivityMemorialBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 12 to 29. Slots 1 to 11 are the eleven tagged click targets,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBackgroundImage, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.recyclerView, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.memorialToolbar, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialSetting, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivMemorialMusic, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.mVideoMakeMethod, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.mMake, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.llDeathUser1, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvUserName1, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvUserDieDate1, 21);
        sViewsWithIds.put(com.solmerel.memories.R.id.llDeathUser2, 22);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvUserName2, 23);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvUserDieDate2, 24);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivGradeImg, 25);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvMemorialGrade, 26);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvMemorialXhNum, 27);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvMemorialQun, 28);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvMemorialDlNum, 29);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRoot;

    public MemorialDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 30 slots, one more than the highest index (29) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private MemorialDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable-registration slots are reserved, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[7]
            );
        // Tags are cleared only on the eleven views that receive the listener, plus the root
        // below.
        this.editImage.setTag(null);
        this.deleteImage.setTag(null);
        this.moreImage.setTag(null);
        this.musicImage.setTag(null);
        this.coverImage.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.saveButton.setTag(null);
        this.shareButton.setTag(null);
        this.deleteButton.setTag(null);
        this.publishButton.setTag(null);
        this.thumbImage.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, which applies whatever clickListener currently
        // holds to every target view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces a pending 0x1. Nothing is lost, because the single
                // mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no observable change can request a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the click listener, is accepted; other ids return false. A value
        // that is not an OnClickListener throws ClassCastException at the cast.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@androidx.annotation.Nullable android.view.View.OnClickListener Click) {
        // Null is accepted. After the rebind it passes null to setOnClickListener on all eleven
        // views, clearing their click handlers.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        android.view.View.OnClickListener click = clickListener;



        // 0x3 combines the click bit 0x1 and the full-rebind bit 0x2, so any pass with a bit set
        // reaches these calls. Every view gets the same listener instance, which receives the
        // clicked View as its argument.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editImage.setOnClickListener(click);
            this.deleteImage.setOnClickListener(click);
            this.moreImage.setOnClickListener(click);
            this.musicImage.setOnClickListener(click);
            this.coverImage.setOnClickListener(click);
            this.saveButton.setOnClickListener(click);
            this.shareButton.setOnClickListener(click);
            this.deleteButton.setOnClickListener(click);
            this.publishButton.setOnClickListener(click);
            this.thumbImage.setOnClickListener(click);
            this.cancelButton.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
