/*
 * Feeds a ShareAppFriendAdapter and a RecyclerView.LayoutManager into the appList RecyclerView of
 * ActivityShareAppBinding. setVariable sends ids 1, 10 and 16 to the adapter, layout-manager and
 * view-model setters. The first two setters each set their own dirty bit (0x1 and 0x2), fire
 * notifyPropertyChanged with the matching id, and request a rebind. executeBindings copies the
 * flags and clears them under the lock, then reapplies only the values whose own bit, or the
 * invalidate-all bit 0x8, is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserShareBinding extends ActivityShareAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Twelve ids take slots 2 to 13. Slot 0 is the root, and slot 1 is the appList
        // RecyclerView, which is found by its binding tag rather than by an id. That gives the 14
        // slots below.
        sViewsWithIds.put(R.id.llCount, 4);
        sViewsWithIds.put(R.id.mCardNum, 5);
        sViewsWithIds.put(R.id.mCommentEmptyView, 7);
        sViewsWithIds.put(R.id.mWishList, 6);
        sViewsWithIds.put(R.id.mCardImg, 10);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.mImgTop, 2);
        sViewsWithIds.put(R.id.mDes, 3);
        sViewsWithIds.put(R.id.placeText, 8);
        sViewsWithIds.put(R.id.mExChange, 11);
        sViewsWithIds.put(R.id.mImgBack, 12);
        sViewsWithIds.put(R.id.mShare, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;

    public UserShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: the RecyclerView from slot 1 and the
        // SmartRefreshLayout from slot 9 come last. Each cast must match the view actually found
        // at its slot.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[3]
                , (Button) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[2]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[9]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // appList is the one child that executeBindings writes to, and its tag is cleared just
        // like the root's.
        this.appList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.ShareAppFriendAdapter) variable);
        } else if (10 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (16 == variableId) {
            setViewModel((UserShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // 0x8 sits above the adapter and layout-manager bits, so both masks in executeBindings
            // include it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.solmerel.memories.adapter.ShareAppFriendAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized (this) {
            // Having its own bit 0x2 lets the adapter stay untouched when only the layout manager
            // changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserShareViewModel ViewModel) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmerel.memories.adapter.ShareAppFriendAdapter adapter = this.adapter;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // The mask 0x9 is the adapter bit 0x1 plus the invalidate bit 0x8. For example, after
        // setLayoutManager alone the flags are 0x2. Then 0x2 & 0x9 is 0, so the adapter is not
        // reset, while 0x2 & 0xa is 2, so the new layout manager is applied.
        if ((dirtyFlags & 0x9L) != 0) {
            this.appList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.appList.setLayoutManager(layoutManager);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
