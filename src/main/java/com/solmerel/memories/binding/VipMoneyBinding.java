/*
 * Holds the views of a layout with two money rows and three images, without binding any values to
 * them. The constructor maps twelve slots, passes eleven views to the superclass, keeps the root
 * LinearLayout itself and calls invalidateAll. executeBindings only clears dirtyFlags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class VipMoneyBinding extends VipContrastBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 11 are mapped by view id. Slot 0, the root, is found by its binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llMoneyLayout, 1);
        viewsWithIds.put(R.id.tvMoneyIcon, 2);
        viewsWithIds.put(R.id.tvMoneyNum, 3);
        viewsWithIds.put(R.id.tvOpenVipType, 4);
        viewsWithIds.put(R.id.llMoneyLayout2, 5);
        viewsWithIds.put(R.id.tvMoneyIcon2, 6);
        viewsWithIds.put(R.id.tvMoneyNum2, 7);
        viewsWithIds.put(R.id.tvOpenVipType2, 8);
        viewsWithIds.put(R.id.ivVipBy, 9);
        viewsWithIds.put(R.id.ivVipXy, 10);
        viewsWithIds.put(R.id.ivVipVs, 11);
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, because executeBindings ignores which bits are set.
                dirtyFlags = 1;
        }
        requestRebind();
    }


    public VipMoneyBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private VipMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // The casts follow the superclass parameter order. The 0 means no observed fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) boundingLayouts[9]
            , (android.widget.ImageView) boundingLayouts[11]
            , (android.widget.ImageView) boundingLayouts[10]
            , (android.widget.LinearLayout) boundingLayouts[1]
            , (android.widget.LinearLayout) boundingLayouts[5]
            , (android.widget.TextView) boundingLayouts[2]
            , (android.widget.TextView) boundingLayouts[6]
            , (android.widget.TextView) boundingLayouts[3]
            , (android.widget.TextView) boundingLayouts[7]
            , (android.widget.TextView) boundingLayouts[4]
            , (android.widget.TextView) boundingLayouts[8]
        );
        this.rootLayout = (android.widget.LinearLayout) boundingLayouts[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
