/*
 * Binds an AccountLogOutRemindBinding dialog layout that has no variables, giving the superclass
 * its scroll view and three text views. mapBindings resolves ids 1 to 4 through viewIds into a
 * 5-slot array, with the root at slot 0. The private constructor passes the views from slot 4 down
 * to slot 1 to fit the superclass constructor's parameter order. Rebinding only clears the dirty
 * flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RemindDialogBinding extends AccountLogOutRemindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The slot numbers here must agree with the casts in the private constructor and with the
        // array size 5 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mScrollView, 1);
        viewIds.put(R.id.mRemind, 2);
        viewIds.put(R.id.mNext, 3);
        viewIds.put(R.id.mCancel, 4);
    }

    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1;

    public RemindDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, because this binding has no variable fields.
        return true;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RemindDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.solmerel.memories.ui.main.view.SmartScrollView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind whose executeBindings only clears it.
        invalidateAll();
    }

}
