/*
 * Binds activity_memorial_hall_item, a root LinearLayout with nineteen tagged views, to the
 * MemorialHallItemBinding fields: three ImageViews, three CustomOvalImageViews, five
 * RelativeLayouts, one LinearLayout and seven TextViews. The public constructor has mapBindings
 * fill twenty slots. The private one casts slots 1 to 19 in tag order into the superclass, clears
 * every tag and sets the root tag, and then invalidateAll requests the first pass. Nothing in the
 * layout is bound, so the dirty flags exist only to report and clear that pass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmerel.memories.widget.CustomOvalImageView;

/**
 * Concrete binding for activity_memorial_hall_item (MemorialHallItemBinding).
 * The root is tagged "layout/activity_memorial_hall_item_0"; the constructor's views are tagged
 * binding_1 to binding_19 in constructor order.
 */
public class MemorialHallItemBindingImpl extends MemorialHallItemBinding {

    /**
     * Null together with sViewsWithIds, so mapBindings needs a tag on each of the nineteen views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public MemorialHallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root and the 19 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MemorialHallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot types are ImageView for 1 to 3, LinearLayout for 4, RelativeLayout for 5, 9,
        // 10, 13 and 14, CustomOvalImageView for 6 to 8, and TextView for 11, 12 and 15 to 19;
        // with the root that is 1 + 3 + 1 + 5 + 3 + 7 = 20, the size passed to mapBindings.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (CustomOvalImageView) bindings[6]
                , (CustomOvalImageView) bindings[7]
                , (CustomOvalImageView) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.layoutContainer.setTag(null);
        this.layoutRelative.setTag(null);
        // The three oval slots are cast to the project's own widget type, so the casts succeed
        // only if the layout declares that class, or a subclass, for the views tagged binding_6 to
        // binding_8.
        this.ovalImageFirst.setTag(null);
        this.ovalImageSecond.setTag(null);
        this.ovalImageThird.setTag(null);
        this.layoutSecondary.setTag(null);
        this.layoutTertiary.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.layoutQuaternary.setTag(null);
        this.layoutQuinary.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag 0x1 and schedules the pass that resets it.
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
            // Any nonzero word means that pass has not yet run.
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
        // The snapshot and reset share one lock with invalidateAll, so a rebind requested during
        // this pass keeps its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
