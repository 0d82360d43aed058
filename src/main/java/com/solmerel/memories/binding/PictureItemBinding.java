/*
 * Binds a picture item layout, with empty-state and picture layers, a collect icon, a title, a
 * shadow and a selection mark, into its parent binding type. The constructor maps a ten-slot array
 * by sViewsWithIds and passes every slot, including the root at slot 0, to the superclass as one
 * of its views. For that reason there is no separate root field here. Dirty tracking is a single
 * bit that invalidateAll sets and executeBindings clears, and the layout takes no variables.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class PictureItemBinding extends ItemSourceMusicBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9 and the root takes 0, matching the size 10 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_empty, 1);
        sViewsWithIds.put(R.id.m_bg_empty_pic, 2);
        sViewsWithIds.put(R.id.m_empty_pic, 3);
        sViewsWithIds.put(R.id.m_pic, 4);
        sViewsWithIds.put(R.id.m_bg_pic, 5);
        sViewsWithIds.put(R.id.m_collect, 6);
        sViewsWithIds.put(R.id.m_title, 7);
        sViewsWithIds.put(R.id.picture_shadow, 8);
        sViewsWithIds.put(R.id.pic_selected, 9);
    }

    /**
     * All bits set, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PictureItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PictureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, and slot 8 come near the end of the argument list
        // rather than first. Each cast is tied to the superclass parameter in its position, not to
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // layoutMore is a superclass field assigned during super, so this call only works after
        // the super call.
        this.layoutMore.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 1L is the single bit in use; any nonzero value means pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any id without storing it, since the layout declares no variables.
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
            // Clears the flag; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
