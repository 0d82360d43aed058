/*
 * Binding for the tab bar layout. It finds a FrameLayout and a PageBottomTabLayout by id for the
 * superclass and accepts a BaseViewModelMVVM under variable id 16. The view model is only stored,
 * and executeBindings binds nothing; it just clears the dirty flag that invalidateAll sets to 2
 * after the constructor's initial -1.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class MainTabBinding2 extends ActivityTabBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootView;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.frameLayout, 1);
        viewsWithIds.put(R.id.pager_bottom_tab, 2);
        sViewsWithIds = viewsWithIds;
    }

    public MainTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, and 1 and 2 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Any value under id 16 must be a BaseViewModelMVVM or the cast throws; other ids report
        // false.
        if (16 == variableId) {
            this.setViewModel((BaseViewModelMVVM) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returning inside the lock keeps this read consistent with invalidateAll and
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The bit is set before the rebind request, so a pass triggered by that request sees it
        // and clears it.
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModelMVVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private MainTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass in the same order as their ids are listed above.
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (PageBottomTabLayout)bindings[2]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root; its tag is cleared once mapping is done, and setRootTag then ties
        // the root view to this binding.
        this.mRootView = (LinearLayout)bindings[0];
        this.mRootView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
