/*
 * Concrete binding for the message fragment layout that pushes a MessageAdapter and a
 * RecyclerView.LayoutManager into its RecyclerView. The adapter and layout manager setters each
 * mark a dirty bit and request a rebind. executeBindings takes a snapshot of the bits, clears them
 * and sets on the RecyclerView only what changed, or both when invalidateAll has set bit 3.
 * setViewModel stores the MessageViewModel, but the value never reaches a view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MessageAdapter;
import com.solmerel.memories.ui.main.viewmodel.MessageViewModel;

public class MessageListBinding extends FragmentMessageBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Only refreshLayout is listed, at slot 2; the RecyclerView occupies slot 1 and the
        // LinearLayout root slot 0, for 3 slots in all.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.refreshLayout, 2);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public MessageListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    /**
     * 检查是否存在未完成的绑定
     *
     * @return 在属性更改前为标志位为真，在数据绑定完成后会自动清除
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 使所有绑定无效，导致每个绑定至少重新评估一次
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 8 sets bit 3, which both 0x9 and 0xa contain, so a full invalidation
            // reapplies the adapter and the layout manager.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id makes this return false, which tells the caller the variable does not
        // belong to this layout; 1 and 10 match the ids the setters notify.
        if (1 == variableId) {
            setAdapter((MessageAdapter) variable);
        }
        else
        if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else
        if (16 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable MessageAdapter Adapter) {
        // Setting bit 0 with OR keeps any bits already pending; for example, 2 from
        // setLayoutManager becomes 3, and both values apply in the same pass.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, while the RecyclerView is only updated when
        // the requested rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable MessageViewModel viewModel) {
        // The view model is stored without a dirty bit or a rebind, so changing it alone leaves
        // the views untouched.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked block; bits that setters set after it
        // wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageAdapter adapter = this.mAdapter;
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // 位 0：adapter，位 1：layoutManager，位 3：全部失效
                if ((dirtyFlags & 0x9L) != 0) {
                    // Example: with flags of 2, 2 & 0x9 is 0, so this call is skipped and only
                    // setLayoutManager below runs.
                    this.recyclerView.setAdapter(adapter);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    this.recyclerView.setLayoutManager(layoutManager);
                }
    }
    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView from slot 1 first, then the refresh layout from
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll sets the flags to 8
        // for the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
