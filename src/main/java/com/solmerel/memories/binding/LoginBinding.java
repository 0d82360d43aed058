/*
 * Binding for the login layout that locates twenty-two views by id, passes them to the superclass
 * and accepts a LoginViewModel under variable id 16. The view model is stored, but executeBindings
 * reads nothing and only clears the dirty flag. The flag follows the same cycle as the other
 * bindings: the constructor starts it at -1, invalidateAll narrows it to 2 and schedules a pass,
 * and that pass resets it to 0.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.LoginViewModel;

public class LoginBinding extends ActivityLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this) in every method that touches it.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootView;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_login_traveler, 1);
        viewsWithIds.put(R.id.mLoginPsw, 2);
        viewsWithIds.put(R.id.iv_login_logo, 3);
        viewsWithIds.put(R.id.cl_local_phone, 4);
        viewsWithIds.put(R.id.tv_phone, 5);
        viewsWithIds.put(R.id.tv_login, 6);
        viewsWithIds.put(R.id.cl_local_phone2, 7);
        viewsWithIds.put(R.id.tv_login2, 8);
        viewsWithIds.put(R.id.mServiceDes, 9);
        viewsWithIds.put(R.id.mDes, 10);
        viewsWithIds.put(R.id.tv_other_phone, 11);
        viewsWithIds.put(R.id.cl_bottom, 12);
        viewsWithIds.put(R.id.mCheckBox, 13);
        viewsWithIds.put(R.id.tv_bottom_left, 14);
        viewsWithIds.put(R.id.tv_bottom_right, 15);
        viewsWithIds.put(R.id.tv_bottom_privacy, 16);
        viewsWithIds.put(R.id.view_line, 17);
        viewsWithIds.put(R.id.iv_wechat, 18);
        viewsWithIds.put(R.id.cl_middle_tip, 19);
        viewsWithIds.put(R.id.tv_other_login, 20);
        viewsWithIds.put(R.id.view_line_right, 21);
        viewsWithIds.put(R.id.view_line_left, 22);
        sViewsWithIds = viewsWithIds;
    }

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: slot 0 is the root ConstraintLayout, and 1 to 22 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 16 is handled; a value of another type under that id throws ClassCastException
        // at the cast.
        if (16 == variableId) {
            this.setViewModel((LoginViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returning from inside the synchronized block still releases the lock, so the read is
            // consistent with executeBindings and invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock means hasPendingBindings reports false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0L;
        }
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot in the order the superclass constructor declares its parameters:
        // slot 12, cl_bottom, comes first, and slot 1, tv_login_traveler, is sixteenth. If a
        // slot's view does not match its cast, a ClassCastException is thrown.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[12], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[19], (ImageView)bindings[3], (ImageView)bindings[18], (AppCompatCheckBox)bindings[13], (TextView)bindings[10], (TextView)bindings[2], (ConstraintLayout)bindings[9], (TextView)bindings[14], (TextView)bindings[16], (TextView)bindings[15], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[1], (TextView)bindings[20], (TextView)bindings[11], (TextView)bindings[5], (View)bindings[17], (View)bindings[22], (View)bindings[21]);
        this.mDirtyFlags = -1L;
        // The root is kept privately because the superclass constructor receives only the inner
        // views.
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
