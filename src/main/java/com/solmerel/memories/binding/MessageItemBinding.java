/*
 * Binds a message list item layout. mapBindings collects seven slots, the root at 0 plus six views
 * found by id. The private constructor hands those six views to CustomSacrificeMessageItemBinding
 * in the order of that constructor's parameters. No variable or field is bound, so mDirtyFlags
 * only moves from 1 after invalidateAll to 0 after executeBindings.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageItemBinding extends CustomSacrificeMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    static {
        // Slots run from 1 to 6; the array size of 7 given to mapBindings must stay one larger
        // than the highest slot.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.msgUserAvatar, 2);
        sViewsWithIds.put(R.id.tvMessageUserName, 3);
        sViewsWithIds.put(R.id.tvMessageCreateTime, 4);
        sViewsWithIds.put(R.id.tvMessageContent, 5);
        sViewsWithIds.put(R.id.vBlueLine, 6);
    }

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the content text in
        // slot 5 comes before the create time in slot 4 and the user name in slot 3.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; after executeBindings the flags are 0 and
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since nothing is bound separately; it only has to make the
            // flags nonzero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        // With 0 observable fields registered in the constructor, no field change is ever handled.
        return false;
    }
}
