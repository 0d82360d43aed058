/*
 * Binds custom_sacrifice_history_view, a root LinearLayout with eight tagged children, to the
 * CustomSacrificeHistoryViewBinding fields: an ImageView, a LinearLayout, two TextViews, two
 * RecyclerViews, a RelativeLayout and a plain View. The public constructor asks mapBindings for
 * nine slots. The private one casts slots 1 to 8 into the superclass in tag order, clears each tag
 * and sets the root tag, and then invalidateAll marks a full rebind. Nothing is bound to an
 * expression, so the class only supplies the views and changes none of them.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Concrete binding for custom_sacrifice_history_view (CustomSacrificeHistoryViewBinding).
 * The root is tagged "layout/custom_sacrifice_history_view_0"; the constructor's views are tagged
 * binding_1 to binding_8 in constructor order.
 */
public class CustomSacrificeHistoryViewBindingImpl extends CustomSacrificeHistoryViewBinding {

    /**
     * Null: there are no included binding layouts and no id-only views, so all nine slots come
     * from tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x1 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public CustomSacrificeHistoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the 8 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomSacrificeHistoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are both RecyclerViews, so swapping their tags in the layout would not
        // fail a cast but would give each field the other list; slot 8 is cast only to View and
        // accepts any view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RelativeLayout) bindings[7]
                , (View) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.imageView.setTag(null);
        this.layoutContent.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.recyclerFirst.setTag(null);
        this.recyclerSecond.setTag(null);
        this.layoutRelative.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial -1 to 0x1 and requests the first pass, which clears
        // it to 0.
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
        // Only the full-rebind bit can be set here, so this is true only between invalidateAll and
        // the next executeBindings.
        synchronized (this) {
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
            // The snapshot and reset happen in one locked step, so an invalidateAll that runs
            // while the pass is in progress is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
