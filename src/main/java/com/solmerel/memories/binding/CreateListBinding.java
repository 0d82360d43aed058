/*
 * Binds a layout whose content frame includes a custom search layout, and has no variables of its
 * own. Its only work is keeping the included search binding in step with this one. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed down to headerBinding, while
 * executeBindings itself only clears its own flags.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CreateListBinding extends MemoriesHallFamousPersonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;
    // dirty bits: 0x1 search layout, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    static {
        // The array has 8 slots: 0 is the root, 1 the content frame, 3 the included search
        // binding, and the others are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains one include, whose binding is stored in slot
        // 3.
        sIncludes.setIncludes(1, new String[]{"custom_search_layout"}, new int[]{3}, new int[]{com.solmerel.memories.R.layout.custom_search_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solmerel.memories.R.id.mTitle, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.btnCreate, 4);
        sViewsWithIds.put(com.solmerel.memories.R.id.magic_indicator, 5);
        sViewsWithIds.put(com.solmerel.memories.R.id.view_pager, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivCreate, 7);
    }
    public CreateListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable slot, which onFieldChange maps to the search
        // binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.solmerel.memories.binding.CustomSearchLayoutBinding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.contentFrame.setTag(null);
        // initialize components
        mRoot = (android.widget.RelativeLayout) bindings[0]; 
        mRoot.setTag(null);
        // Links the included binding to this one, so a rebind it requests is forwarded here.
        this.setContainedBinding(headerBinding);
        setRootTag( root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also redraws the search layout.
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included binding would not follow the lifecycle owner set on the
        // parent.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.solmerel.memories.binding.CustomSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.solmerel.memories.binding.CustomSearchLayoutBinding SearchLayout, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            // Sets 0x1. No view in this layout reads that bit, but the true return still triggers
            // a rebind, and that pass runs the child's bindings.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
