/*
 * Binds a list screen: a linear layout root with a RecyclerView and a SmartRefreshLayout. An
 * adapter and a layout manager given through the setters or setVariable are held in fields. They
 * are applied to the RecyclerView on the next executeBindings, each when its own dirty bit or the
 * full-invalidation bit is set. A view model can also be set, but it is only stored.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ReportListAdapter;
import com.solmerel.memories.ui.main.viewmodel.ReportViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends FragmentReportRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 marks a changed adapter, 0x2 a changed layout manager and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id. The RecyclerView in slot 1 has no id entry, so
        // mapBindings locates it by its view tag.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass leaves its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmerel.memories.adapter.ReportListAdapter adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // The 0x9 mask means adapter change or full invalidation. Example: after the constructor,
        // dirtyFlags is 0x8, so both the adapter and the layout manager are applied even if still
        // null. After only setLayoutManager, dirtyFlags is 0x2 and 0x2 & 0x9 is 0, so the adapter
        // is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter, 10 the layout manager and 16 the view model. Any other id returns
        // false, so the caller knows it was not consumed.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.ReportListAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ReportListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        // Only stores the model. No dirty bit, notification or rebind follows, and executeBindings
        // never reads it.
        this.viewModel = ViewModel;
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Clears the marker tag that mapBindings used to find the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
