/*
 * Binds an adapter and a LinearLayoutManager into a RecyclerView held in this class, and passes
 * the refresh layout and two text views up to the superclass. Each setter stores its value, sets a
 * dirty bit, notifies the property id and requests a rebind. executeBindings takes and clears the
 * bits under the lock and calls only the RecyclerView setters whose bits are set, applying the
 * layout manager before the adapter. invalidateAll, run from the constructor, sets a bit that both
 * masks include.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Concrete binding behind ActivityMemorialHallManagerBinding. recyclerView is held here, not in the
 * superclass, and receives adapter and layoutManager.
 */
public class MemorialHallBindingImpl extends ActivityMemorialHallManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 4. Slot 0, the root, and slot 1, the list, are found by binding tags,
     * which is why those two tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCreateMemorialHall, 2);
        sViewsWithIds.put(R.id.tvMergeMemorialHall, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final RecyclerView recyclerView;
    
    public MemorialHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills 5 slots, 0 to 4, matching the highest slot in sViewsWithIds plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private MemorialHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objs) {
        // The slots are passed in the superclass's parameter order, 4, 2, 3, not in slot order.
        super(bindingComponent, view, 0, (SmartRefreshLayout) objs[4]
            , (TextView) objs[2]
            , (TextView) objs[3]
            );
        // 初始化
        this.mDirtyFlags = -1L;
        // 给所需要的控件初始化
        this.mRoot = (LinearLayout) objs[0];
        this.mRoot.setTag(null);
        // Taken from slot 1 and kept as a field here, because the superclass constructor receives
        // no RecyclerView.
        this.recyclerView = (RecyclerView) objs[1];
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the -1
        // above with 4 before the first pass.
        setRootTag(view);
        // 调用invalidateAll()
        invalidateAll();
    }
    
    /**
     * Sets the variable value for the given id.
     *
     * @param variableId The variable id from BR
     * @param variable   The new value
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1 and 8 match the ids the setters notify. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        boolean varSet = true;
        // 需要设置的数据ID
        if (1 == variableId) {
            // 设置 adapter 值
            setAdapter((MemorialHallAdapter2) variable);
        } else if (8 == variableId) {
            // LinearLayoutManager布局管理
            setLayoutManager((LinearLayoutManager) variable);
        } else {
            // 返回false
            varSet = false;
        }
        return varSet;
    }


    /**
     * @return true if the binding possibly has pending updates. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 通过 mDirtyFlags 判断时候存在绑定对象
            // hasPendingBindings 返回 false，则表示当前没有待执行的绑定任务
            // hasPendingBindings 返回 true，则表示当前有待执行的绑定任务
            // 通过 executePendingBindings() 方法，执行延时绑定任务
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter2 adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 1 marks the adapter. After only setAdapter the pass sees 1: 1 & 5 = 1 sets the
            // adapter, while 1 & 6 = 0 skips the layout manager.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // Bit 2 marks the layout manager: 2 & 6 = 2 triggers it, while 2 & 5 = 0 leaves the
            // adapter.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings for later, so setting both values back to back
        // is applied in one pass.
        super.requestRebind();
    }


    /**
     * 执行绑定操作
     * 1、没有脏数据，不进行绑定
     */
    @Override
    protected void executeBindings() {
        // executeBindings 在绑定数据前，先将 mDirtyFlags 全部置为0。
        // 使用了一个long类型的 dirtyFlags 对 mDirtyFlags 进行备份。
        // 使用 mDirtyFlags 是用来判断，当前那些数据变化了、哪些数据没有变化。
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemorialHallAdapter2 adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;

        // Adapter mask 5 is 1 (setAdapter) plus 4 (invalidateAll).
        long dirtyFlagsInternal = dirtyFlags & 5;
        // Layout mask 6 is 2 (setLayoutManager) plus 4 (invalidateAll). It is tested first, so on
        // a full pass the layout manager is in place before the adapter is set.
        if ((dirtyFlags & 6) != 0) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (dirtyFlagsInternal != 0) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 没有可观察的字段，始终返回 false。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (0 is passed to super), so no field change can mark
        // anything dirty.
        return false;
    }
    
    /**
     * 将所有变量的标记位置为脏，并请求重新绑定。
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 & 6 = 4 and 4 & 5 = 4, so the next pass applies both the layout manager and the
            // adapter, null or not.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

}
