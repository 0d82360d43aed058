/*
 * Binds a layout holding a tab indicator, a RecyclerView and a horizontal refresh container, and
 * puts its one variable, a ResourceBgPicMemberAdapter, onto the RecyclerView. setVariable or
 * setAdapter stores the adapter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings sets the current adapter on the RecyclerView when either bit is
 * set, then the flags stay cleared.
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
import com.solmerel.memories.adapter.ResourceBgPicMemberAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public class MagicIndicatorRefreshBinding extends FragmentResourceBgPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 and 3 are looked up by ID; slot 1, the RecyclerView, has no entry, so
        // mapBindings fills it from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator_title, 2);
        sViewsWithIds.put(R.id.refresh, 3);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public MagicIndicatorRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the RecyclerView at 1, the indicator at 2 and the refresh layout
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MagicIndicatorRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[2]
                , (RecyclerView) bindings[1]
                , (HorizontalRefreshLayout) bindings[3]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the tag that mapBindings used to find the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh; together with 0x1 it makes up the 0x3 mask tested
            // in executeBindings.
            mDirtyFlags = 2;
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
        // Variable ID 1 is the adapter; any other ID returns false, so the caller knows the value
        // was not taken.
        if (1 == variableId) {
            setAdapter((ResourceBgPicMemberAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ResourceBgPicMemberAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // ORs in 0x1, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setAdapter that arrives during this
            // pass sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceBgPicMemberAdapter adapter = this.adapter;
        // Example: after construction the flags are 2, and setAdapter makes them 3; either bit
        // passes the 0x3 test, so the adapter, even if null, is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
