/*
 * Attaches one click listener to five views of a user info editing layout, whose views are the
 * fields of ShowUserInfoBinding. setVariable passes id 4 to setClick, which stores the listener,
 * marks bit 0 and requests a rebind. executeBindings then sets that listener on the name, avatar,
 * birthday, sign and logout views. The constructor's invalidateAll sets bit 1, so the first pass
 * applies the listener, which is null if setClick has not run yet.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserInfoEditBinding2 extends ShowUserInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 6 to 16. Slots 0 to 5 are absent from this table, and mapBindings finds
        // those views by their binding tags, which the constructor then clears.
        viewsWithIds.put(com.solmerel.memories.R.id.title, 6);
        viewsWithIds.put(com.solmerel.memories.R.id.content, 7);
        viewsWithIds.put(com.solmerel.memories.R.id.ll_topView, 8);
        viewsWithIds.put(com.solmerel.memories.R.id.etNikeName, 9);
        viewsWithIds.put(com.solmerel.memories.R.id.etUserName, 10);
        viewsWithIds.put(com.solmerel.memories.R.id.ll_centerView, 11);
        viewsWithIds.put(com.solmerel.memories.R.id.etUserPhone, 12);
        viewsWithIds.put(com.solmerel.memories.R.id.llRemark, 13);
        viewsWithIds.put(com.solmerel.memories.R.id.mDes, 14);
        viewsWithIds.put(com.solmerel.memories.R.id.etUserRemark, 15);
        viewsWithIds.put(com.solmerel.memories.R.id.userRemarkNum, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a rebind is pending from construction; invalidateAll then narrows it
     * to bit 1.
     */
    private long dirtyFlags = -1;

    public UserInfoEditBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the listener unchanged.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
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
            // The value 2 is bit 1 only; the 0x3 mask in executeBindings includes it, so a full
            // invalidation reapplies the listener even when bit 0 is clear.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener click = this.click;
        // bit 0: click changed, bit 1: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameText.setOnClickListener(click);
            this.avatarImage.setOnClickListener(click);
            this.birthdayText.setOnClickListener(click);
            this.signText.setOnClickListener(click);
            this.logoutText.setOnClickListener(click);
        }
    }

    @Override
    public void setClick(@androidx.annotation.Nullable android.view.View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 4 matches the variable id that setVariable routes here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private UserInfoEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags on the captured views after the superclass call; only the root
        // gets a new tag, from setRootTag.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayText.setTag(null);
        this.signText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
