/*
 * Binds a layout whose root LinearLayout doubles as the container field of
 * CommonCemeteryTopThemeLayoutBinding. It maps five views by id, passes them and the root up to
 * the superclass, and clears the root's tag. There are no variables, so a rebind only clears the
 * single dirty bit.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ThemeListBinding extends CommonCemeteryTopThemeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vEmptyView, 1);
        sViewsWithIds.put(R.id.topTitleView, 2);
        // The slots are not listed in order, since rcyThemes takes 4 and ivCloseTheme takes 3.
        // Together the entries fill slots 1 to 5, so the array below has 6 slots.
        sViewsWithIds.put(R.id.rcyThemes, 4);
        sViewsWithIds.put(R.id.tvBtnUseTheme, 5);
        sViewsWithIds.put(R.id.ivCloseTheme, 3);
    }

    public ThemeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ThemeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (View) bindings[1]
        );
        // There is no separate root field here. Slot 0 goes up as container, and its tag is
        // cleared through that field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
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
            // A single flag 0x1. executeBindings resets it to 0, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
