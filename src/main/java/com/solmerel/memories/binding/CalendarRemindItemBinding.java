/*
 * Concrete binding for a calendar reminder item whose root is a MaterialCardView. It finds the
 * item's views with ViewDataBinding.mapBindings and hands them to ActivityRemindItemBinding's
 * constructor. It binds no variables and no observable fields, so its dirty flag only records
 * whether the initial pass, or one requested by invalidateAll, is still pending; executeBindings
 * just clears that flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.google.android.material.card.MaterialCardView;

public class CalendarRemindItemBinding extends ActivityRemindItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The array has 8
        // slots, 0 to 7, and the constructor reads slot 0 as the root card.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvFamilyMemberName, 1);
        sViewIds.put(R.id.tvLeftText, 2);
        sViewIds.put(R.id.swCalendarRemind, 3);
        sViewIds.put(R.id.tvLeftText2, 4);
        sViewIds.put(R.id.tvLeftText3, 5);
        sViewIds.put(R.id.btnCalendarDel, 6);
        sViewIds.put(R.id.btnCalendarTime, 7);
    }
    @androidx.annotation.NonNull
    private final MaterialCardView mboundView0;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public CalendarRemindItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    /**
     * 检查是否存在未完成的绑定
     *
     * @return 在属性更改前为标志位为真，在数据绑定完成后会自动清除
     */
    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1L, with all bits set, so bindings count as pending from
        // construction until the first executeBindings; invalidateAll then sets it to 1, which is
        // also non-zero.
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
        // No observable field is registered, since the local field count passed to super is 0, so
        // no field change asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is written to any view; clearing the flag is all that makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private CalendarRemindItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order. Slots 6, 7, 3, 1, 2, 4 and 5
        // are btnCalendarDel, btnCalendarTime, swCalendarRemind, tvFamilyMemberName, tvLeftText,
        // tvLeftText2 and tvLeftText3 by the map above.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Switch) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can later be found from that view;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

}
