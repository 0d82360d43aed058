/*
 * Binds a layout whose root LinearLayout holds a button and a text view, and passes those to
 * TestNetFragmentBinding. It accepts one variable, a TestNetViewModel, which is stored by
 * setViewModel. The constructor resolves the views, tags the root and schedules a rebind.
 * executeBindings only resets the dirty flag, so no view content changes through this class.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class TestNetBindingImpl extends TestNetFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    	// The button is placed in array slot 1 and tvJson in slot 2; slot 0 holds the root.
    	sViewsWithIds.put(R.id.button, 1);
    	sViewsWithIds.put(R.id.tvJson, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public TestNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the button and bindings[2] is tvJson, matching the slots in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets the flag to 0x2, which is nonzero, so hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is routed, to setViewModel with a cast; any other id leaves
        // variableSet false so the caller learns it was not handled. A value of the wrong type
        // with id 17 would throw ClassCastException here.
        if (17 == variableId) {
            setViewModel((com.solmerel.memories.ui.testnet.TestNetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmerel.memories.ui.testnet.TestNetViewModel ViewModel) {
        // Assigns the field only; the dirty flag is not changed here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no bound value is pushed to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
