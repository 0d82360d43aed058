/*
 * Loads a Goods item's image URL into the ImageView of an ItemVisitorRecordBinding2 layout and
 * gives that image rounded corners. setGoods, or setVariable with id 3, stores the Goods, sets
 * flag 1 and requests a rebind; invalidateAll sets flag 2. executeBindings reloads the image when
 * either flag is set. It applies the corner outline only for flag 2, so the outline is set after
 * construction and afterwards only on invalidateAll.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.utils.binding.CustomBindAdapter;

public class GoodsItemBinding extends ItemVisitorRecordBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView image;
    // bit 0: goods changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setGoods((com.solmerel.memories.bean.Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGoods(@Nullable com.solmerel.memories.bean.Goods Goods) {
        this.goods = Goods;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once into a local, so the null check and getImgUrl use the same object
        // even if setGoods runs meanwhile.
        com.solmerel.memories.bean.Goods goods = this.goods;
        java.lang.String imgUrl = null;
    
        // Mask 3 covers both flags, so either a new Goods or a full rebind reloads the URL. With a
        // null Goods, imgUrl stays null, and that null is still passed to loadImageUrl.
        if ((dirtyFlags & 3) != 0) {
            if (goods != null) {
                // read Goods.imgUrl
                imgUrl = goods.getImgUrl();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            CustomBindAdapter.loadImageUrl(this.image, imgUrl);
        }
        // Only the full-rebind flag applies the outline. For example, flags 1 from setGoods skip
        // this step, while flags 2 from invalidateAll run it with radius 10.
        if ((dirtyFlags & 2) != 0) {
            CustomBindAdapter.setRoundCornerOutline(
            this.image, 
            10f, 
            0, 
            false);
        }
    }

    private GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
