/*
 * Binds a picture item layout, nine child views under a RelativeLayout root, to the fields of
 * ItemSourcePicBinding, with no data variables. mapBindings fills a ten-slot array using the
 * id-to-slot table. The private constructor passes those slots to the superclass in its own
 * parameter order rather than slot order, so slot 0 becomes rootThird. The dirty flag only records
 * that a rebind is pending; executeBindings clears it and sets no view properties.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class PictureItemBinding2 extends ItemSourcePicBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 9 follow this table. The array length of 10 passed to mapBindings has to stay
        // above the largest slot, 9, or the mapping would fall outside the array.
        viewsWithIds.put(R.id.m_empty, 1);
        viewsWithIds.put(R.id.m_empty_pic, 2);
        viewsWithIds.put(R.id.m_pic, 3);
        viewsWithIds.put(R.id.m_bg_pic, 4);
        viewsWithIds.put(R.id.m_member, 5);
        viewsWithIds.put(R.id.m_collect, 6);
        viewsWithIds.put(R.id.m_title, 7);
        viewsWithIds.put(R.id.picture_shadow, 8);
        viewsWithIds.put(R.id.pic_selected, 9);
    }

    private long dirtyFlags = -1;

    public PictureItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, since executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PictureItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the root's view tag once the views are captured, and setRootTag then attaches
        // this binding to root.
        this.rootThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
