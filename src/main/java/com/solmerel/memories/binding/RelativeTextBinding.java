/*
 * Concrete binding that maps a view tree into its root RelativeLayout and a TextView with id text,
 * then passes both to ItemSourceTextBinding. It has no variables, so its dirty-flag cycle only
 * marks a rebind as pending and clears it again. The constructor raises the flag through
 * invalidateAll, and executeBindings resets it to zero without touching any view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RelativeTextBinding extends ItemSourceTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The array that mapBindings fills has two slots and the root takes slot 0, so the text
        // view is registered for slot 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text, 1);
    }

    public RelativeTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes that array for the root plus the one view with an id; there are no included
        // layouts, so includes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag the root carried for mapping; setRootTag then records this binding on
        // root so the library can find it later from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer for mDirtyFlags, so the all-ones start value is
        // replaced by 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read and written under this binding's own lock, so a change made on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag. Setting it makes hasPendingBindings return true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since there are no expressions whose results must be written
            // to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
