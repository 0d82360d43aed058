/*
 * Concrete binding for a music list item layout whose root is a RelativeLayout. It looks up the
 * item's views with mapBindings and passes them to ItemMusicListBinding. There are no variables or
 * observable fields, so executeBindings changes no view and only clears the pending flag.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class MusicItemBinding extends ItemMusicListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Seven slots: the root RelativeLayout at 0, then ivMusicStatus, llMusicCollectView,
        // ivMusicCollectStatus, tv_music_name, tv_music_author and tv_music_time at 1 to 6.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ivMusicStatus, 1);
        sViewIds.put(R.id.llMusicCollectView, 2);
        sViewIds.put(R.id.ivMusicCollectStatus, 3);
        sViewIds.put(R.id.tv_music_name, 4);
        sViewIds.put(R.id.tv_music_author, 5);
        sViewIds.put(R.id.tv_music_time, 6);
    }
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public MusicItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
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
            // Any non-zero value marks the binding as pending; 1 is enough because executeBindings
            // tests no bit.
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
        // Returns false for every change, since no observable field is registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }


    private MusicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 3, 1, 2, 0, 5, 4 and 6. That is the collect-status image,
        // the status image, the collect view and the root, then the author, name and time text
        // views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.secondLayout.setTag(null);
        // setRootTag registers the binding on the root, then invalidateAll schedules one pass,
        // which only clears the flag.
        setRootTag(root);
        invalidateAll();
    }

}
