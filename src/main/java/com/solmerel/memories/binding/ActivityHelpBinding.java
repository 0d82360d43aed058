/*
 * Connects the help centre screen's view tree to the HelpCenterBinding parent's fields.
 * mapBindings fills a nine-slot array, and the private constructor hands slots 2 to 8 to the
 * parent while keeping slots 0 and 1 as private layouts. setRootTag and invalidateAll then
 * schedule one rebind. With no variables, executeBindings does nothing beyond clearing the dirty
 * flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ActivityHelpBinding extends HelpCenterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout helpLayout;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 2 to 8 come from view ids. Slots 0 and 1 have no id entry here, so mapBindings
        // fills them from the views' own binding tags rather than by id.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.topTitle, 2);
        sparseIntArray.put(R.id.mHelpFamily, 3);
        sparseIntArray.put(R.id.mHelpMemory, 4);
        sparseIntArray.put(R.id.mHelpHeirloom, 5);
        sparseIntArray.put(R.id.mHelpAlbum, 6);
        sparseIntArray.put(R.id.mHelpCommunity, 7);
        sparseIntArray.put(R.id.mHelpQuestion, 8);
    }

    public ActivityHelpBinding(@androidx.annotation.Nullable DataBindingComponent obj, @androidx.annotation.NonNull View view) {
        this(obj, view, ViewDataBinding.mapBindings(obj, view, 9, includes, viewsWithIds));
    }

    private ActivityHelpBinding(DataBindingComponent obj, View view, Object[] objArr) {
        // topTitle (slot 2) is passed as a plain View. The six help entries are LinearLayouts in
        // the parent's argument order, e.g. slot 6 (mHelpAlbum) comes first and slot 8
        // (mHelpQuestion) last.
        super(obj, view, 0, (LinearLayout) objArr[6], (LinearLayout) objArr[7], (LinearLayout) objArr[3], (LinearLayout) objArr[5], (LinearLayout) objArr[4], (LinearLayout) objArr[8], (View) objArr[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.helpLayout = (RelativeLayout) objArr[1];
        // Both tagged layouts have their tag cleared once they are captured.
        this.helpLayout.setTag(null);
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
