/*
 * Concrete binding for a message item layout that passes seven located views to its superclass,
 * among them a RoundedImageView, three TextViews and an ImageView, and keeps only the root
 * LinearLayout itself. It has no variables or observed fields. Its dirty flag therefore only
 * tracks whether a rebind has been requested, and executeBindings merely clears it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageItemBindingImpl extends MemorialMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven ids fill slots 1 to 7, and slot 0 is the root layout, which is why the
        // constructor asks mapBindings for 8 slots.
        sViewsWithIds.put(R.id.ivView, 1);
        sViewsWithIds.put(R.id.msgUserAvatar, 2);
        sViewsWithIds.put(R.id.tvMessageUserName, 3);
        sViewsWithIds.put(R.id.tvMessageCreateTime, 4);
        sViewsWithIds.put(R.id.tvMessageContent, 5);
        sViewsWithIds.put(R.id.vBlueLine, 6);
        sViewsWithIds.put(R.id.ivMessageDelete, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: for example,
        // slot 7 comes first and slot 1 second. A layout change must therefore update both the id
        // map and these casts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (View) bindings[1]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and ignores the value, because this binding holds no variables
        // to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags; 0x1 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
