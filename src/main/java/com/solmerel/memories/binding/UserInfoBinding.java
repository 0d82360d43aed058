/*
 * Concrete binding for the VIP detail layout, rooted in a NestedScrollView, that passes four views
 * to ActivityVipDetailBinding and keeps three more as private fields. Its only binding work is a
 * shape background on the TextView in slot 2, applied through
 * ShapeBindingAdapter.setShapeBackground whenever bit 0 is set. Since no variable is bound, that
 * happens only after construction or an explicit invalidateAll.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class UserInfoBinding extends ActivityVipDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Seven slots. The root NestedScrollView, a LinearLayout and a TextView take slots 0 to 2
        // and have no entry here; iv_head, tv_name, iv_vip and tv_pay take slots 3 to 6.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.iv_head, 3);
        sViewIds.put(R.id.tv_name, 4);
        sViewIds.put(R.id.iv_vip, 5);
        sViewIds.put(R.id.tv_pay, 6);
    }
    @androidx.annotation.NonNull
    private final NestedScrollView mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public UserInfoBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    /**
     * 检查是否存在未完成的绑定
     *
     * @return 在属性更改前为标志位为真，在数据绑定完成后会自动清除
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 使所有绑定无效，导致每个绑定至少重新评估一次
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the one executeBindings tests, so this re-applies the shape background on
            // the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so an invalidateAll during
            // the pass takes effect on the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // The constructor's invalidateAll sets bit 0, so the first pass always applies the
                // background; with no setter, later passes skip it until invalidateAll runs again.
                if ((dirtyFlags & 0x1L) != 0) {
                        // Every argument is fixed, including R.color.color_30B3FF twice, so each
                        // call produces the same background.
                        com.solmerel.memories.utils.binding.ShapeBindingAdapter.setShapeBackground(this.mboundView2, 4, 0, 0, 0, 0, 0, R.color.color_30B3FF, 0, R.color.color_30B3FF, 0, 0, 0, true, 0, 0.0f);
                }
    }


    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RoundedImageView from slot 3, then the ImageView from slot 5,
        // the TextView from slot 4 and the AppCompatButton from slot 6.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // The three privately held views have their tags cleared after mapping, then setRootTag
        // and invalidateAll finish the setup.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
