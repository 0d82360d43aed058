/*
 * Binds the list layout to its variables: the constructor takes the tagged views and the included
 * search bar's binding from mapBindings, and executeBindings puts the layout manager and adapter
 * into the RecyclerView. Setters set a dirty bit and request a rebind. The pass takes and clears
 * the bits under the lock, applies only what they select, then runs the include's pass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;

/**
 * Concrete binding for activity_reminiscence_great_person (ReminiscenceGreatPersonBinding).
 * The root is tagged "layout/activity_reminiscence_great_person_0"; the constructor's views are tagged
 * binding_1 to binding_3 in constructor order.
 * The root has an <include> of CustomSearchLayoutBinding, whose binding takes slot 4.
 * adapter and layoutManager are applied to recyclerView.
 */
public class ReminiscenceGreatPersonBindingImpl extends ReminiscenceGreatPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Sized to the five binding slots that mapBindings fills; the include's target slot 4 must
        // stay below that count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is a direct child of the root (slot 0); its binding goes to slot 4.
        sIncludes.setIncludes(0,
                new String[] {"custom_search_layout"},
                new int[] {4},
                new int[] {R.layout.custom_search_layout});
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x8 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ReminiscenceGreatPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the 3 tagged views and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReminiscenceGreatPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's parameter order and the binding_N tags, so adding or
        // reordering tagged views means changing these indexes and the slot count together.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (CustomSearchLayoutBinding) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.layoutRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers the search bar's binding as part of this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below then forward to it.
        setContainedBinding(this.contentLayout);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops pending single-variable bits, which does no harm
            // because 0x8 matches both masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it needs its own full invalidation.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the include counts as pending here because this binding's pass is what runs
        // it.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 10, 16 and 1 reach the matching setter; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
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
        // The field is written before the bit is set, so the pass that the rebind request triggers
        // reads the new manager.
        this.layoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MemorialHallViewModel viewModel) {
        // Unlike the other two setters, this sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
        // Stored for the screen to read back; no view of this layout is bound to it.
        notifyPropertyChanged(16);
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter adapter) {
        // Same path as setLayoutManager with bit 0x4; a null adapter is handed to the RecyclerView
        // as is.
        this.adapter = adapter;
        synchronized (this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs after this keeps its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout manager goes first, so the adapter is laid out by it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setLayoutManager(this.layoutManager);
        }
        // Example: after only setAdapter the flags are 0x4, so 0x4 & 0x9 is 0 and the manager is
        // left alone, while 0x4 & 0xc applies the adapter; after invalidateAll, 0x8 matches both.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(this.adapter);
        }
        // The included search bar is updated after this layout's own views.
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
