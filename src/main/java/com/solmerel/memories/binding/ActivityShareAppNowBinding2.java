/*
 * Binds a layout holding a user avatar and a user name view, both found by id, plus the root
 * linear layout, found by its tag. No variables are declared, so setVariable keeps nothing and
 * executeBindings only resets the dirty flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityShareAppNowBinding2 extends ActivityShareAppNowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar takes slot 1 and the name view slot 2. The constructor passes them to the
        // parent in reverse order, name first.
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public ActivityShareAppNowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the avatar and the name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityShareAppNowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (RoundedImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Sets one pending bit so hasPendingBindings reports true until executeBindings has
            // run once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
