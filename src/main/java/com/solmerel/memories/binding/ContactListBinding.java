/*
 * Binds a contact list layout rooted at a LinearLayout and passes its six child views up to
 * MergeMemorialHallBinding. mapBindings fills seven slots: 0 is the root, and 1 to 6 come from the
 * id table in the static block. Nothing is bound from variables. invalidateAll sets one dirty bit
 * and requests a rebind, and executeBindings just clears it, so hasPendingBindings turns false
 * after the first pass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.SideBar;

public class ContactListBinding extends MergeMemorialHallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public ContactListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        // Each id gets the slot the constructor reads back, for example ivDeleteBtn at 1 and
        // floating_header at 6; changing a number here means changing the matching cast below.
        sViewsWithIds.put(R.id.ivDeleteBtn, 1);
        sViewsWithIds.put(R.id.ivDeleteBtn2, 2);
        sViewsWithIds.put(R.id.tvCreateMemorialHall, 3);
        sViewsWithIds.put(R.id.rcy_contact, 4);
        sViewsWithIds.put(R.id.sidebar, 5);
        sViewsWithIds.put(R.id.floating_header, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
          , (TextView) bindings[6], (ImageView) bindings[1]
          , (ImageView) bindings[2], (RecyclerView) bindings[4], (SideBar) bindings[5]
          , (TextView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
