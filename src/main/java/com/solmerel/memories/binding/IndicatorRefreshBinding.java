/*
 * Binds a ResourceBgPicAdapter to the RecyclerView of a FragmentResourceMusicBinding layout that
 * also holds a MagicIndicator and a HorizontalRefreshLayout. mapBindings fills a 4-slot array:
 * slot 0 is the root, slots 2 and 3 are found by id through viewIds, and slot 1, the RecyclerView,
 * is found by its tag. setAdapter, or setVariable with id 1, stores the adapter and sets flag 1.
 * executeBindings then installs the adapter on the RecyclerView.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class IndicatorRefreshBinding extends FragmentResourceMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 1 is absent here because the RecyclerView is located through its binding tag; only
        // the indicator and refresh views need lookup by id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.magic_indicator_title, 2);
        viewIds.put(R.id.refresh, 3);
    }

    @NonNull
    private final LinearLayout root;
    // bit 0: adapter changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public IndicatorRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.ResourceBgPicAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable com.solmerel.memories.adapter.ResourceBgPicAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.adapter.ResourceBgPicAdapter adapter = this.adapter;
        // Either the adapter flag or the full-rebind flag sets the adapter. After invalidateAll,
        // even a null adapter is applied, replacing whatever adapter the view had.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    private IndicatorRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout) bindings[3]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Clears the binding tag that mapBindings used to find the RecyclerView, so the view does
        // not keep the layout's tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
