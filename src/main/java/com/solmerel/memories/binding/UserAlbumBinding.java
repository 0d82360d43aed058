/*
 * Binds a user album list: a linear layout root with a rounded image, three text views, an image,
 * a SmartRefreshLayout and a RecyclerView. An AlbumListAdapter and a LinearLayoutManager supplied
 * through the setters or setVariable are kept in fields. They are applied to the RecyclerView on
 * the next executeBindings, each when its own bit or the full-invalidation bit is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumListAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserAlbumBinding extends FragmentAlbumListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 marks a changed adapter, 0x2 a changed layout manager and 0x4 full invalidation.
     * The initial -1 keeps the binding pending until the constructor sets 0x4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id. The RecyclerView in slot 1 has no id entry and is located
        // by its tag.
        sViewsWithIds.put(R.id.rivUserAvatar, 2);
        sViewsWithIds.put(R.id.tvJournalUserName, 3);
        sViewsWithIds.put(R.id.tvJournalAccount, 4);
        sViewsWithIds.put(R.id.tvAlbumListEdit, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.ivAlbumAdd, 7);
    }

    public UserAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 4;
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
        // Snapshot and clear under the lock, so setter calls made during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmerel.memories.adapter.AlbumListAdapter adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        // The 0x5 mask means adapter change or full invalidation, and 0x6 means layout manager
        // change or full invalidation. Example: after the constructor, dirtyFlags is 0x4, so both
        // are applied, nulls included. After setAdapter alone it is 0x1, so only the adapter is
        // set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setAdapter and id 8 to setLayoutManager, the ids each setter notifies.
        // Other ids return false, and a value of the wrong type makes the cast throw.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.AlbumListAdapter) variable);
        }
        else if (8 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AlbumListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        // Stores the manager, marks bit 0x2, notifies property 8 and schedules a rebind. The
        // RecyclerView receives it only in executeBindings, after the adapter when both are dirty.
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private UserAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[6]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
