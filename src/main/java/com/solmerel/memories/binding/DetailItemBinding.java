/*
 * Binds a layout made of a root LinearLayout and one ImageView as a FragmentDetailBinding,
 * accepting a DetailViewModel through variable id 16. With viewIds null, mapBindings finds both
 * views by tag and fills a 2-slot array. The private constructor keeps both views and calls
 * invalidateAll, which sets flag 2. The next executeBindings then calls
 * ImageViewAdapter.loadImageUrl on the icon with a null URL and the round launcher icon resource.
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

import com.solmerel.memories.R;
import com.solmerel.memories.ui.recycler_single_network.detail.DetailViewModel;
import com.solmerel.mvvmlib.binding.viewadapter.ImageViewAdapter;

public class DetailItemBinding extends FragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView icon;
    private long dirtyFlags = -1;

    public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 is treated as the view-model id. Any other id returns false, telling the caller
        // that the variable does not belong to this binding.
        if (16 == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a flag set while binding runs is kept for
        // the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            ImageViewAdapter.loadImageUrl(
                this.icon, null, R.mipmap.ic_launcher_round, 0);
        }
    }

    private DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
