/*
 * Connects the memorial hall manager list item to the MemorialHallManagerItemBinding parent.
 * mapBindings fills an eleven-slot array with the root in slot 0 and ten views found by id. These
 * cover two avatar/name/subtitle groups, the second group's container and three action texts
 * (edit, delete, exit). With no variables, the binding only tracks a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public class ItemMemorialHallBinding extends MemorialHallManagerItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 belong to the first group and slots 5 to 7 to the second, with slot 4 as
        // the second group's container. Slots 8 to 10 are the action texts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.covMemorialAvatar1, 1);
        sparseIntArray.put(R.id.tvMemorialName1, 2);
        sparseIntArray.put(R.id.tvMemorialSubTitle1, 3);
        sparseIntArray.put(R.id.llTwoUserView, 4);
        sparseIntArray.put(R.id.covMemorialAvatar2, 5);
        sparseIntArray.put(R.id.tvMemorialName2, 6);
        sparseIntArray.put(R.id.tvMemorialSubTitle2, 7);
        sparseIntArray.put(R.id.tvMemorialHallEdit, 8);
        sparseIntArray.put(R.id.tvMemorialHallDelete, 9);
        sparseIntArray.put(R.id.tvMemorialAdminExit, 10);
    }

    public ItemMemorialHallBinding(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 11, includes, viewsWithIds));
    }

    private ItemMemorialHallBinding(DataBindingComponent obj, View view, Object[] objArr) {
        // Parent order is both avatars (slots 1, 5), the container (4), the actions in reverse
        // slot order (10, 9, 8), then the names (2, 6) and the subtitles (3, 7).
        super(obj, view, 0, (CustomOvalImageView) objArr[1], (CustomOvalImageView) objArr[5], (LinearLayout) objArr[4], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[7]);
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
        // Returns false, so no change ever schedules a rebind.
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
        return true;
    }
}
