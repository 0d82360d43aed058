/*
 * Maps the 3 tagged views, a MagicIndicator and a ViewPager, into ReportRecordBinding and binds no
 * variables. The dirty flag is the only state: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it. No pager adapter or indicator setup happens here.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Concrete binding for activity_report_record (ReportRecordBinding).
 * The root is tagged "layout/activity_report_record_0"; the constructor's views are tagged
 * binding_1 to binding_2 in constructor order.
 */
public class ActivityReportRecordBinding extends ReportRecordBinding {

    /**
     * With no includes and no id-only views, mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This holds bindings[0], the root. Only entries 1 and 2 go to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityReportRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the 2 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityReportRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. bindings[1] must be the MagicIndicator and
        // bindings[2] the ViewPager, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.tabIndicator.setTag(null);
        this.viewPager.setTag(null);
        // This stores the binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // invalidateAll is called even with nothing to bind, because it sets the flag that the
        // first pass then clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is only ever set to 0x1 or cleared to 0, so this is true exactly until the
            // next pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
