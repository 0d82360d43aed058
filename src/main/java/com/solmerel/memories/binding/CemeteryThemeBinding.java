/*
 * Binding for the cemetery home layout that has no bound variables: it only locates nine views and
 * passes them to the superclass, which exposes them as fields. Its dirty flag exists only to drive
 * the rebind cycle. invalidateAll sets one bit, and executeBindings clears it without touching any
 * view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomCemeteryThemeView;

public class CemeteryThemeBinding extends ActivityCemeteryHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Slot numbers index the bindings array; slot 0, the root FrameLayout, is not listed
        // because mapBindings fills it from the root itself.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivThemeImage, 1);
        viewsWithIds.put(R.id.rlTopTitle, 2);
        viewsWithIds.put(R.id.ivTitleBack, 3);
        viewsWithIds.put(R.id.ivCemeteryMusic, 4);
        viewsWithIds.put(R.id.tvCemeteryTheme, 5);
        viewsWithIds.put(R.id.ivToDieTang, 6);
        viewsWithIds.put(R.id.ivToCemetery, 7);
        viewsWithIds.put(R.id.showThemeLayout, 8);
        sViewsWithIds = viewsWithIds;
    }

    public CemeteryThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match indices 0 through 8, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        // Only the flag is cleared, and hasPendingBindings reports on that flag alone.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private CemeteryThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters, not the slot
        // numbers, so reordering either side would put views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (ImageView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[7], (ImageView)bindings[6], (RelativeLayout)bindings[2], (CustomCemeteryThemeView)bindings[8], (TextView)bindings[5]);
        // Starting at -1 and then calling invalidateAll leaves the flag at 1, so a first rebind
        // pass is still scheduled.
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag((Object)null);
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
