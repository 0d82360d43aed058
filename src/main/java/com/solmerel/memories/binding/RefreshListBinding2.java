/*
 * Binds a refreshable list layout for MemorialHallBinding4: two icons and a container that share
 * one click listener, and a RecyclerView that receives an adapter and a LinearLayoutManager. Each
 * of the three setters stores a value, sets its own dirty bit, announces the property id and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and touches
 * only the views whose bits are set. invalidateAll sets 0x8, which every mask includes, so the
 * pass after construction applies all three values.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends MemorialHallBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }

    public RefreshListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are tagged views, and 5 is refreshLayout, the only view
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[4]
                , (SmartRefreshLayout)bindings[5]);

        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The RecyclerView is held in this class rather than in the superclass, and its tag is
        // cleared like those of the other tagged views.
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MemorialHallAdapter adapter = this.adapter;
        View.OnClickListener clickListener = click;
        LinearLayoutManager layoutManager = this.layoutManager;
        // bit 0x1: adapter, 0x2: click listener, 0x4: layout manager, 0x8: invalidate all
        long dirtyFlags_adapter = dirtyFlags & 0x9L;
        // With flags 0x4 from setLayoutManager alone, this is the only nonzero mask, so the
        // adapter is not set again.
        long dirtyFlags_layout = dirtyFlags & 0xCL;
        // Mask 0xA pairs the click bit with the invalidate bit; for example, flags 0x3 after
        // setAdapter and setClick run the listener and adapter branches but skip the layout
        // manager.
        if ((dirtyFlags & 0xAL) != 0) {
            this.leftIcon.setOnClickListener(clickListener);
            this.rightIcon.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
        }

        if (dirtyFlags_layout != 0) {
            // When both are dirty, as after invalidateAll, the layout manager branch runs before
            // the adapter branch.
            this.recyclerView.setLayoutManager(layoutManager);
        }

        if (dirtyFlags_adapter != 0) {
            this.recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Ids 1, 4 and 8 select adapter, click listener and layout manager; the value is cast to
        // the matching type, so a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setAdapter((MemorialHallAdapter) value);
        } else if (4 == variableId) {
            setClick((View.OnClickListener) value);
        } else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        // The id given to notifyPropertyChanged is the same one that setVariable accepts for this
        // value.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener clickListener) {
        this.click = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
