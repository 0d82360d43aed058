/*
 * Connects the home screen's views and feeds a memorial-hall adapter and a layout manager into its
 * RecyclerView. Each setter sets its own bit in mDirtyFlags, tells property listeners and requests
 * a rebind. executeBindings then applies only the values whose bits, or the full-rebind bit 0x4,
 * are set. The constructor calls invalidateAll, so both values are applied on the first pass, even
 * while they are still null.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeBindingImpl extends ActivityXsCemeteryBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) and slot 1 (the RecyclerView) are found by their binding tags rather
        // than by id, so these entries start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.home_banner, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.tv_4, 8);
        sViewsWithIds.put(R.id.tv_5, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.iv_phone, 11);
        sViewsWithIds.put(R.id.iv_create, 12);

    }

    /**
     * Holds the pending work: 0x1 means the adapter changed, 0x2 means the layout manager changed,
     * and 0x4 means rebind everything.
     */
    private long mDirtyFlags;

    @androidx.annotation.NonNull
    private final LinearLayout llRoot;

    public HomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 slots cover indices 0 to 12. 12 is the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Banner) bindings[4],
                (ImageView) bindings[12],
                (ImageView) bindings[11],
                (RecyclerView) bindings[1],
                (SmartRefreshLayout) bindings[3],
                (View) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10]
        );
        // -1 marks everything dirty only briefly. invalidateAll below narrows it to 0x4 before any
        // pass runs.
        this.mDirtyFlags = -1;
        this.llRoot = ((LinearLayout) bindings[0]);
        this.llRoot.setTag(null);
        // Both views were located through their binding tags. Clearing the tags leaves them free
        // for other uses.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable MemorialHallAdapter Adapter) {
        this.adapter = Adapter;
        // The OR keeps any other pending bits. Replacing the value instead would drop a
        // layout-manager change that has not yet been applied.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the id that setVariable sends to setLayoutManager.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 and 10 are accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setAdapter((MemorialHallAdapter) variable);
        } else if (10 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets a fresh bit
            // and triggers another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        MemorialHallAdapter Adapter = this.adapter;
        RecyclerView.LayoutManager LayoutManager = this.layoutManager;
        // 0x5 is the adapter bit plus the full-rebind bit. After setLayoutManager alone, the flags
        // are 0x2: 0x2 & 0x5 = 0 skips the adapter, and 0x2 & 0x6 = 2 applies the manager.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(LayoutManager);
        }
    }

}
