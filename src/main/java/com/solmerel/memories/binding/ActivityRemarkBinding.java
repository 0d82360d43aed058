/*
 * Connects the remark screen's views to the ReportBinding parent. mapBindings fills an eight-slot
 * array from the ids in the static block. The private constructor casts slots 1 to 7 into the
 * parent (a scroll view, two RecyclerViews, an input box, two text views) and keeps slot 0 as the
 * root LinearLayout. The dirty flag is the only state: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public class ActivityRemarkBinding extends ReportBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout3;

    static {
        // Seven ids fill slots 1 to 7 and the root takes slot 0, hence the size 8 passed below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mScrollView, 1);
        sparseIntArray.put(R.id.mContentRecyclerView, 2);
        sparseIntArray.put(R.id.llRemark, 3);
        sparseIntArray.put(R.id.mInputContent, 4);
        sparseIntArray.put(R.id.userRemarkNum, 5);
        sparseIntArray.put(R.id.mImgRecyclerView, 6);
        sparseIntArray.put(R.id.mSubmit, 7);
    }

    public ActivityRemarkBinding(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 8, includes, viewsWithIds));
    }

    private ActivityRemarkBinding(DataBindingComponent obj, View view, Object[] objArr) {
        // Casts follow the parent's parameter order: llRemark (slot 3) is a RelativeLayout and
        // comes first, while the two RecyclerViews are slot 2 then slot 6.
        super(obj, view, 0, (RelativeLayout) objArr[3], (RecyclerView) objArr[2], (RecyclerView) objArr[6], (EditText) objArr[4], (NestedScrollView) objArr[1], (TextView) objArr[7], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        this.rootLayout3 = (LinearLayout) objArr[0];
        this.rootLayout3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Stays true from construction until the first executeBindings runs.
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
