/*
 * Binds a list row whose root is a MaterialCardView: it finds an icon and three text views by id
 * and passes them to UserWalletItemBinding. The layout has no variables, so setVariable stores
 * nothing and executeBindings only clears the one dirty bit.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.google.android.material.card.MaterialCardView;

public class WalletItemBinding extends UserWalletItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are filled by id and slot 0 is the root card, hence the size of 5 below.
        sViewsWithIds.put(R.id.mWishIcon, 3);
        sViewsWithIds.put(R.id.tvWalletNumber, 4);
        sViewsWithIds.put(R.id.tvWalletTime, 2);
        sViewsWithIds.put(R.id.tvWalletTitle, 1);
    }
    // views
    @NonNull
    private final MaterialCardView mRootLayout;

    public WalletItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters: slot 3 (mWishIcon) comes first, then
        // slots 4, 2 and 1, each cast to the type the view has in the layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (MaterialCardView) bindings[0];
        this.mRootLayout.setTag(null);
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
            // The single flag 0x1 marks everything for rebinding. It stays set, and
            // hasPendingBindings keeps returning true, until executeBindings runs.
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
