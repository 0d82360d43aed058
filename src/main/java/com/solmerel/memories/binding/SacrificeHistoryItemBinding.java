/*
 * Concrete binding for a sacrifice history list item: a LinearLayout holding the TextViews
 * tvSacrificeHistoryName, tvSacrificeHistoryTime and tvSacrificeHistoryContent. It locates them
 * with mapBindings and passes them to CustomSacrificeHistoryItemBinding. No variable or observable
 * field is bound, so its flag only tracks whether a pass is still pending.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class SacrificeHistoryItemBinding extends CustomSacrificeHistoryItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Four slots: the root at 0, and the name, time and content TextViews at 1, 2 and 3.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvSacrificeHistoryName, 1);
        sViewIds.put(R.id.tvSacrificeHistoryTime, 2);
        sViewIds.put(R.id.tvSacrificeHistoryContent, 3);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public SacrificeHistoryItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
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
            // 1 is non-zero, which is all that hasPendingBindings checks.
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
        // Always false, because no field is observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag without touching any view, so the text views keep whatever a caller
            // sets on them directly.
            mDirtyFlags = 0;
        }
    }


    private SacrificeHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is content, name and time: slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the binding to the root, and invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
