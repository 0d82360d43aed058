/*
 * Binds a screen made of an included custom_search_layout header, a tab row, three LinearLayouts
 * and a ViewPager2, handing the views to MissSeniorityBinding. No variable reaches any view. Most
 * of the work is forwarding to the included header binding: hasPendingBindings, invalidateAll,
 * executeBindings and setLifecycleOwner each call includeHeader as well. mDirtyFlags is set to 2
 * by invalidateAll or gets bit 1 when the header reports field 0, and executeBindings resets it
 * before running the header.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.solmerel.memories.R;

public class SearchTabPagerBinding extends MissSeniorityBinding {

    /**
     * The 9 matches the bindings array size given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the RelativeLayout in slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1,
                new String[]{"custom_search_layout"},
                new int[]{2},
                new int[]{R.layout.custom_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Id slots run from 3 to 8, leaving 0 to 2 for the root, the include host and the included
        // binding.
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.ll_miss_left, 5);
        sViewsWithIds.put(R.id.ll_miss_middle, 6);
        sViewsWithIds.put(R.id.ll_miss_right, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public SearchTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observable local field, the included header, at index 0.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (CustomSearchLayoutBinding) bindings[2]
                , (LinearLayout) bindings[4]
                , (ViewPager2) bindings[8]
        );
        this.flContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of includeHeader, so the header's rebind requests go
        // through this binding.
        setContainedBinding(includeHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header keeps this binding pending too.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a full pass; the header is invalidated on the next line so
            // both rebind together.
            mDirtyFlags = 2;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        switch (indexIndex) {
            case 0:
                // Index 0 is the header binding registered by the local field count of 1.
                return onViewModelChanged((CustomSearchLayoutBinding) object, indexId);
        }
        return false;
    }

    // Marks this binding dirty when the included search layout reports a change.
    private boolean onViewModelChanged(CustomSearchLayoutBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 records that the header changed, so the next pass runs
                    // executeBindingsOn for it.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding owns no bound view values, so resetting the flags is its whole pass
            // before delegating.
            mDirtyFlags = 0;
        }
        // Runs the header's own pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(includeHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header observes the same lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }
}
