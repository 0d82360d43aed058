/*
 * Concrete binding for the layout whose root is a FrameLayout containing iv_back, iv_write,
 * tablayoutt, iv_search, view_pager and iv_top. The static table gives each id a slot in the array
 * that mapBindings fills by walking the root, with slot 0 holding the root itself. The private
 * constructor casts those slots and passes them up to CommunityBinding. No variables are bound, so
 * the only state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.google.android.material.tabs.TabLayout;

 public class MainViewPagerBinding extends CommunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_write, 2);
        sViewsWithIds.put(R.id.tablayoutt, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.iv_top, 6);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * -1 sets every bit, so bindings count as pending from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    public MainViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4, iv_search, is
        // passed second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass is scheduled straight
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // No variables to bind; only the dirty flags are reset
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
