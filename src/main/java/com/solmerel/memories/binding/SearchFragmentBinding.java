/*
 * Binds the article search layout to ActivityArticleSearchBinding's views and drives its result
 * RecyclerView from two bindable values, an adapter and a layout manager. setAdapter and
 * setLayoutManager each store the value, set their dirty bit, notify with the id setVariable uses
 * and request a rebind. executeBindings snapshots and clears the bits and applies just the flagged
 * values to resultList. The view model is stored without joining that path.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchFragmentBinding extends ActivityArticleSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1, the result list, is absent from this table because it is located by its binding tag,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mSearchContent, 2);
        sViewsWithIds.put(R.id.mCancel, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    // Pending-change bits; cleared by executeBindings()
    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the result list at 1 and the id-mapped views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[
            ] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[4]
                );
        // resultList is already assigned by the super call, so it can be used before rootLayout is
        // set.
        this.resultList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout is 0x1 adapter, 0x2 layout manager and 0x8 invalidate all; both masks
                // in executeBindings contain 0x8, so the first rebind applies both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches setAdapter's notification and id 10 matches setLayoutManager's, so the
        // dispatch and the change events use the same ids.
        if (1 == variableId) {
            setAdapter((HomeArticleAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((LayoutManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((HomeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable HomeArticleAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeListViewModel ViewModel) {
        // Stores the view model without a dirty bit, notification or rebind, so executeBindings
        // does not use it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during the pass sets its bit
        // again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeArticleAdapter adapter = this.adapter;
        LayoutManager layoutManager = this.layoutManager;

        // Example: after only setLayoutManager, dirtyFlags is 0x2; 0x2 & 0x9 is 0 and 0x2 & 0xa is
        // 0x2, so only the layout manager is reapplied, whereas after invalidateAll (0x8) both
        // tests pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.resultList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.resultList.setLayoutManager(layoutManager);
        }
    }
}
