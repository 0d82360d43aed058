/*
 * Binds the chat-tab layout: it finds the root LinearLayout and the ConversationLayout in the
 * inflated tree, hands the ConversationLayout to the FragmentTabChatBinding constructor, and
 * tracks rebind state in mDirtyFlags. The only variable it accepts is the view model, under id 16.
 * executeBindings reads no variables and only clears the flags.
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
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationBinding extends FragmentTabChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with R.id.conversation_layout goes to slot 1 of the bindings array. Slot 0 is
        // the root, which is why mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.conversation_layout, 1);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public ConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConversationLayout) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag records this binding on
        // root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((BaseViewModelMVVM) variable);
        } else {
            variableSet = false;
        }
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
            // 0x2 is the invalidate-all bit. Any nonzero value makes hasPendingBindings return
            // true until executeBindings resets the flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseViewModelMVVM ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
