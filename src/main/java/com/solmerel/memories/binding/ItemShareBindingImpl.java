/*
 * Binds the layout whose root is a LinearLayout holding a constraint container, an image, a text
 * view and a button, and hands those views to SingleItemBinding. The public constructor collects
 * the views into an array, and the private one distributes them and marks the binding dirty. It
 * declares no variables or observed fields, so executeBindings only clears the dirty flag.
 * hasPendingBindings reports true from construction until the first executeBindings.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ItemShareBindingImpl extends SingleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    	// Each view id maps to its slot in the array that mapBindings fills, and slot 0 is
    	// reserved for the root. For example, R.id.iv2 maps to 3, so bindings[3] is that view.
    	sViewsWithIds.put(R.id.linearLayout, 1);
    	sViewsWithIds.put(R.id.iv1, 2);
    	sViewsWithIds.put(R.id.iv2, 3);
    	sViewsWithIds.put(R.id.btn2, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0 and the four id-mapped views at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow sViewsWithIds: bindings[4] is btn2, [2] is iv1, [3] is iv2 and
        // [1] is linearLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings reads, leaving the root with no tag of its own.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 0x1 rather than all bits set,
        // and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed; after construction the flag is 0x1,
            // so this returns true.
            if (mDirtyFlags != 0) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the only step; with no bound variables, no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
