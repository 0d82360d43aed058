/*
 * Concrete binding for the share-friend activity layout, a LinearLayout holding a RecyclerView and
 * an mFinish TextView. It finds both through mapBindings and passes them to
 * ActivityShareFriendBinding. With no variables or observable fields, executeBindings only clears
 * the pending flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RecycleViewBinding extends ActivityShareFriendBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Three slots: the root LinearLayout at 0, rl_recycle_view at 1 and mFinish at 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rl_recycle_view, 1);
        sViewIds.put(R.id.mFinish, 2);
        }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public RecycleViewBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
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
            // Sets one bit so that hasPendingBindings turns true until the next pass; no code
            // tests which bit is set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }


    private RecycleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the superclass's order, the TextView from slot 2 comes before the RecyclerView from
        // slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links the root to this binding before the
        // first pass is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
