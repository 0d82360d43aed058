/*
 * Binds fragment_miss_seniority, a root LinearLayout with a RecyclerView and a SmartRefreshLayout,
 * and carries three layout variables: a layout manager, a MemorialHallViewModel and a
 * MemorialHallAdapter. The layout-manager and adapter setters store the value, set that variable's
 * bit in mDirtyFlags, notify listeners under the variable's id and request a rebind.
 * executeBindings then snapshots and clears the flags and pushes only the changed values into the
 * RecyclerView. setVariable routes the same ids to those setters.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;

/**
 * Concrete binding for fragment_miss_seniority (FragmentMissSeniorityBinding).
 * The root is tagged "layout/fragment_miss_seniority_0"; the constructor's views are tagged
 * binding_1 to binding_2 in constructor order.
 * adapter and layoutManager are applied to recyclerView.
 */
public class FragmentMissSeniorityBindingImpl extends FragmentMissSeniorityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x8 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public FragmentMissSeniorityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the 2 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMissSeniorityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with only the 0x8 bit, which is in both masks of executeBindings, so the first
        // pass applies the layout manager and the adapter even if neither was set and both are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids tested here are the same ones each setter passes to notifyPropertyChanged; a
        // value of the wrong type for its id throws ClassCastException in the cast, and an unknown
        // id returns false without touching any field.
        if (10 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((MemorialHallViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((MemorialHallAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // Bit 0x1 belongs to the layout manager; bit 0x2 is left for the view model, whose
            // setter sets no bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Setters called in a row only OR more bits in, so the pass that runs sees all of them at
        // once.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MemorialHallViewModel viewModel) {
        this.viewModel = viewModel;
        // Stored for the screen to read back; no view of this layout is bound to it.
        notifyPropertyChanged(16);
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x4 belongs to the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        // The layout manager goes first, so the adapter is laid out by it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setLayoutManager(this.layoutManager);
        }
        // Mask 0xc is the adapter bit 0x4 plus 0x8; an adapter stored as null by setAdapter(null)
        // is passed on as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(this.adapter);
        }
    }
}
