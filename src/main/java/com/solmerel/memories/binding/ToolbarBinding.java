/*
 * Holds the views of a toolbar layout without binding any values to them. The constructor maps six
 * slots, passes all of them to the superclass, clears the root's tag and calls invalidateAll.
 * executeBindings only clears dirtyFlags, so each pass ends with no pending bindings.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ToolbarBinding extends CommonToolbarBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 5 are mapped by view id. Slot 0, the root LinearLayout, is found by its
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tb, 1);
        viewsWithIds.put(R.id.toolbarTitle, 2);
        viewsWithIds.put(R.id.toolbarRightIcon, 3);
        viewsWithIds.put(R.id.toolbarRightTv, 4);
        viewsWithIds.put(R.id.toolbar_divide, 5);
    }

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirtyFlags
    private  long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending until executeBindings clears it.
                dirtyFlags = 1;
        }
        requestRebind();
    }


    public ToolbarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) boundingLayouts[1]
            , (android.widget.LinearLayout) boundingLayouts[0]
            , (android.view.View) boundingLayouts[5]
            , (android.widget.ImageView) boundingLayouts[3]
            , (android.widget.TextView) boundingLayouts[4]
            , (android.widget.TextView) boundingLayouts[2]
        );
        // The root was passed to the superclass as a constructor argument, so its tag is cleared
        // through the inherited layout field.
        this.layout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
