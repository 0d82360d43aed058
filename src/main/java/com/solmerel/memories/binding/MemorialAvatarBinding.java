/*
 * Binds a reminiscence list item layout, made of avatars, icons, a button and two counters, into
 * its parent binding type. The constructor maps the inflated tree into an eleven-slot array by
 * sViewsWithIds and passes slots 1 to 10 to the superclass. It keeps slot 0 as the root
 * LinearLayout. The layout has no variables: setVariable takes any id without storing anything,
 * and executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class MemorialAvatarBinding extends ActivityReminiscenceListItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 10 plus the root at 0 give the size 11 used by mapBindings. A new id needs
        // both a new index and a larger size there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMemorialDoubleAvatar, 1);
        sViewsWithIds.put(R.id.ovalMemorialDoubleAvatar1, 2);
        sViewsWithIds.put(R.id.ovalMemorialDoubleAvatar2, 3);
        sViewsWithIds.put(R.id.ovalMemorialOneAvatar, 4);
        sViewsWithIds.put(R.id.ivMemorialGradIcon, 5);
        sViewsWithIds.put(R.id.ivMemorialLzIcon, 6);
        sViewsWithIds.put(R.id.tvMemorialBtn, 7);
        sViewsWithIds.put(R.id.tvMemorialHomePage, 8);
        sViewsWithIds.put(R.id.tvMemorialXhNum, 9);
        sViewsWithIds.put(R.id.tvMemorialRqNum, 10);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MemorialAvatarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MemorialAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. The icons at 5 and 6 come first, and the
        // counters pass slot 10 before slot 9, so each cast must stay paired with its index and
        // the parameter it fills.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.solmerel.memories.widget.CustomOvalImageView) bindings[2]
            , (com.solmerel.memories.widget.CustomOvalImageView) bindings[3]
            , (com.solmerel.memories.widget.CustomOvalImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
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
            // 1L is the only bit used; it matters only as a nonzero value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id, so no caller ever sees a variable rejected, even though
        // nothing is kept.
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
            // Clearing to 0 ends the pending state; there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
