/*
 * Connects the contacts screen's inflated view tree to typed view fields. The public constructor
 * has ViewDataBinding.mapBindings walk the tree into a seven-slot array. The private constructor
 * casts slots 1 to 6 into the PhoneContactsBinding parent and keeps slot 0 as the root. With no
 * variables or expressions, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;

public class ActivityContactsBinding extends PhoneContactsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Each layout id maps to its array slot. Slot 0 stays free for the root, so six ids plus
        // the root give the size 7 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llContactsFriends, 1);
        sparseIntArray.put(R.id.tvUploadContacts, 2);
        sparseIntArray.put(R.id.rlContacts, 3);
        sparseIntArray.put(R.id.rl_recycle_view, 4);
        sparseIntArray.put(R.id.index_bar, 5);
        sparseIntArray.put(R.id.side_bar2, 6);
    }

    public ActivityContactsBinding(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 7, includes, viewsWithIds));
    }

    private ActivityContactsBinding(DataBindingComponent obj, View view, Object[] objArr) {
        // Argument order follows the parent's signature, not slot order: slot 5 (index_bar) goes
        // first as the IndexBar, then slot 1 as the LinearLayout.
        super(obj, view, 0, (IndexBar) objArr[5], (LinearLayout) objArr[1], (RelativeLayout) objArr[3], (RecyclerView) objArr[4], (SideBar) objArr[6], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing observable is bound, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, @androidx.annotation.Nullable Object obj) {
        // Reports every id as handled without storing the value, since there is no variable to
        // hold it.
        return true;
    }
}
