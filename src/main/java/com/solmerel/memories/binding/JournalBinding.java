/*
 * Binds the journal list fragment layout: a user header, a refresh layout, a write button and a
 * RecyclerView whose adapter and layout manager come from two layout variables. Each setter
 * records a dirty bit and requests a rebind. executeBindings then pushes only the dirty values
 * onto the RecyclerView.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.JournalListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JournalBinding extends FragmentJournalListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the RecyclerView, has no id entry here, so mapBindings finds it through its tag.
        // That is why the constructor clears the tag on recyclerViewE.
        sViewsWithIds.put(R.id.rivUserAvatar, 2);
        sViewsWithIds.put(R.id.tvJournalUserName, 3);
        sViewsWithIds.put(R.id.tvJournalAccount, 4);
        sViewsWithIds.put(R.id.tvJournalNumber, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.ivWriteJournal, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout rootLayout;

    public JournalBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JournalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[6]
            , (RoundedImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewE.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (0x4) marks a full pass. Both masks in executeBindings include it, so the
            // adapter and the layout manager are both reapplied.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 8 match the numbers the setters pass to notifyPropertyChanged. Other ids
        // return false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setAdapter((JournalListAdapter) variable);
        }
        else if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable JournalListAdapter Adapter) {
        this.adapter = Adapter;
        // Sets bit 0 under the same lock executeBindings uses, then notifies observers of property
        // 1 and schedules a pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable LinearLayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JournalListAdapter adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        // Example: after only setAdapter, the flags are 0x1. Then 0x1 & 0x5 = 0x1, so the adapter
        // is applied, and 0x1 & 0x6 = 0, so the layout manager is left alone. After invalidateAll,
        // 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerViewE.setAdapter(adapter);
        }
        // In a pass where both bits are dirty, the adapter is set before the layout manager.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerViewE.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): null
    flag mapping end*/
}
