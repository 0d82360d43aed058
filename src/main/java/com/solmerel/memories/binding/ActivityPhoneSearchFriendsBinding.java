/*
 * Maps the 5 tagged views into PhoneSearchFriendsBinding and binds two variables, a
 * PhoneSearchFriendsAdapter and a LinearLayoutManager. Each setter stores its value, sets its own
 * dirty bit and requests a rebind, and executeBindings applies only what those bits, or the
 * full-rebind bit 0x4, mark. Here the adapter owns bit 0x1 and the layout manager owns bit 0x2.
 * This is the reverse of the order in ActivityMemorialMessageBinding, so the two classes' masks
 * are not interchangeable.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmerel.memories.adapter.PhoneSearchFriendsAdapter;

/**
 * Concrete binding for activity_phone_search_friends (PhoneSearchFriendsBinding).
 * The root is tagged "layout/activity_phone_search_friends_0"; the constructor's views are tagged
 * binding_1 to binding_4 in constructor order.
 * adapter and layoutManager are applied to friendList.
 */
public class ActivityPhoneSearchFriendsBinding extends PhoneSearchFriendsBinding {

    /**
     * With no includes and no id-only views, mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This holds bindings[0], the root. Only entries 1 to 4 go to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x4 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityPhoneSearchFriendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the 4 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneSearchFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. The casts follow tag order, a TextView, an
        // EditText, a RecyclerView and then a SmartRefreshLayout, so reordering the tags in the
        // layout breaks them.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.searchHint.setTag(null);
        this.searchInput.setTag(null);
        this.friendList.setTag(null);
        this.refreshLayout.setTag(null);
        // This stores the binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // The constructor starts with 0x4 set, so the first pass sets both the layout manager and
        // the adapter on friendList, even if they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks, 0x5 and 0x6, so a full rebind reapplies both variables.
            mDirtyFlags = 0x4L;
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
        // 1 and 10 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, and an object of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAdapter((PhoneSearchFriendsAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable PhoneSearchFriendsAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x1 belongs to the adapter, and executeBindings tests it with the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // Bit 0x2 belongs to the layout manager and is tested with the 0x6 mask. With flags at
            // 0x2, 0x2 & 0x5 is 0, so only setLayoutManager runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means that a setter running during the
            // pass starts another rebind.
            mDirtyFlags = 0;
        }
        // The layout manager goes first, so the adapter is laid out by it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.friendList.setLayoutManager(this.layoutManager);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.friendList.setAdapter(this.adapter);
        }
    }
}
