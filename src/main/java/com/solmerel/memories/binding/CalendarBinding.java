/*
 * Binds a calendar screen's RecyclerView to an adapter and a layout manager. The constructor finds
 * the views with mapBindings, passes them to the superclass and calls invalidateAll to schedule a
 * first pass. Each setter stores its value, sets a dirtyFlags bit and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and applies only the
 * values that changed.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public class CalendarBinding extends RemindBinding2  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 (the root
        // and recyclerView) are not listed because mapBindings finds them by their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.calendarLayout, 2);
        viewsWithIds.put(R.id.calendarView, 3);
        viewsWithIds.put(R.id.nestedScrollView, 4);
        viewsWithIds.put(R.id.refresh, 5);
        viewsWithIds.put(R.id.create, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirtyFlags
    private  long dirtyFlags = -1L;
    /**
     * Bit 0x4 is in both masks that executeBindings tests, 0x5 and 0x6, so one pass reapplies both
     * the adapter and the layout manager even if neither setter ran.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }


    public CalendarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 7 slots: the root, recyclerView and the five views in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // The casts follow the superclass parameter order, not slot order. The 0 is the number of
        // observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarLayout) boundingLayouts[2]
            , (com.haibin.calendarview.CalendarView) boundingLayouts[3]
            , (android.widget.ImageView) boundingLayouts[6]
            , (androidx.core.widget.NestedScrollView) boundingLayouts[4]
            , (androidx.recyclerview.widget.RecyclerView) boundingLayouts[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) boundingLayouts[5]
        );
        this.rootLayout = (android.widget.LinearLayout) boundingLayouts[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 1 and 10 are the ids the setters pass to notifyPropertyChanged. Any other id
            // returns false to tell the caller that nothing was set.
            if (1 == variableId) {
                setAdapter((com.solmerel.memories.adapter.RemindAdapter) variable);
            }
            else if (10 == variableId) {
                setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.RemindAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set by a setter during this
        // pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.adapter.RemindAdapter adapter = this.adapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Example: after only setAdapter the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the
        // adapter is applied, while 0x1 & 0x6 is zero, so the layout manager is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
