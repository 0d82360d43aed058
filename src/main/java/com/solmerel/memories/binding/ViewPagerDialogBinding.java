/*
 * Binding for the music selection layout with no bound variables. It finds a close image, a
 * MagicIndicator and a ViewPager by id and passes them, together with the root LinearLayout, to
 * the superclass. The dirty flag only drives the rebind cycle: invalidateAll sets bit 1, and
 * executeBindings clears it without touching any view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerDialogBinding extends ActivitySelMusicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slot 0, the root LinearLayout, is not listed; mapBindings fills it from the root itself.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivCloseDialog, 1);
        viewsWithIds.put(R.id.magic_indicator, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds = viewsWithIds;
    }

    public ViewPagerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock means hasPendingBindings reports false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0L;
        }
    }

    private ViewPagerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is handed to the superclass as its second view rather than kept in a
        // private field, so the superclass field that receives it is the root.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[0], (MagicIndicator)bindings[2], (ViewPager)bindings[3]);
        this.mDirtyFlags = -1L;
        // This clears the root's binding tag through that superclass field, and setRootTag then
        // ties the root view to this binding.
        this.layoutIndicators.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
