/*
 * Binds the contacts tab layout, which wraps an included common toolbar, a refresh layout, a
 * search row, a list, an index bar and a side bar. mapBindings fills nine slots, and one of them
 * holds the toolbar's own binding. The constructor registers that binding so its changes reach
 * onFieldChange. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * forward to it as well. The view model is stored, but executeBindings never reads it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.IndexBar;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexSearchBinding extends FragmentTabContactsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 and 1 are the two LinearLayouts, 2 is the toolbar binding, and 3 to 8 are
        // the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                9);
        // The toolbar layout is included inside the view in slot 1, and its binding lands in slot
        // 2, which is why the constructor casts bindings[2] to CommonToolbarBinding.
        sIncludes.setIncludes(
                1, new String[] { "common_toolbar"}, new int[]{2}, new int[]{ R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRefresh, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.etSearchView, 5);
        sViewsWithIds.put(R.id.rl_recycle_view, 6);
        sViewsWithIds.put(R.id.index_bar, 7);
        sViewsWithIds.put(R.id.side_bar2, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    private final LinearLayout topLayout;

    public IndexSearchBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IndexSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The toolbar binding is local field 0,
        // matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (CommonToolbarBinding) bindings[2]
            , (IndexBar) bindings[7]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[4]
            , (SideBar) bindings[8]
            );
        // Registers titleBar as local field 0, so a change inside the toolbar binding reaches
        // onFieldChange and can schedule a pass here.
        setContainedBinding(titleBar);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (0x4) marks a full pass. Bit 0 is left for toolbar changes, and the toolbar
            // binding is invalidated separately on the next line.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false, and a value that is not a
        // BaseViewModelMVVM throws ClassCastException.
        if (16 == variableId) {
            setViewModel((BaseViewModelMVVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonToolbarChanged((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCommonToolbarChanged(CommonToolbarBinding CommonToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole toolbar binding. It sets bit 0 and
            // returns true so a rebind is scheduled, while other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BaseViewModelMVVM ViewModel) {
        // Only stores the reference. No flag is set and no rebind is requested, so no view changes
        // until some other pass runs.
        this.viewModel = ViewModel;

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then the toolbar's own pending bindings run in the same
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar binding the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
