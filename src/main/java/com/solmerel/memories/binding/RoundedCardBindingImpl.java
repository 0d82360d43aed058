/*
 * Binding for a layout with four FrameLayouts and a title. Its only work in executeBindings is to
 * give each frame rounded corners through CustomBindAdapter.setRoundCornerOutline with radius 12.
 * It has no variables, so setVariable stores nothing. The single dirty bit comes only from
 * invalidateAll, which the constructor calls, so the outlines are applied on the first binding
 * pass and again after any later invalidateAll.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RoundedCardBindingImpl extends ActivityHalidomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only title has an id entry, at slot 5. Slots 1 to 4 hold the frames, found by binding tags,
     * which is why the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 5);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout mRoot;
    
    public RoundedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: the root at 0, the four frames at 1 to 4, and the title at 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private RoundedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slots are passed in the superclass's parameter order, 3, 4, 2, 1, 5, not in slot order,
        // so each frame field receives the view from the slot listed at its position.
        super(bindingComponent, view, 0, (FrameLayout) objs[3]
            , (FrameLayout) objs[4]
            , (FrameLayout) objs[2]
            , (FrameLayout) objs[1]
            , (View) objs[5]
            );
        // 初始化
        this.mDirtyFlags = -1L;
        // 给所需要的控件初始化
        this.frameFirst.setTag(null);
        // The frame fields are set by the superclass constructor, so they are already non-null
        // here.
        this.frameSecond.setTag(null);
        this.frameThird.setTag(null);
        this.frameFourth.setTag(null);
        this.mRoot = (LinearLayout) objs[0];
        this.mRoot.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the -1
        // above with 1.
        setRootTag(view);
        // 调用invalidateAll()
        invalidateAll();
    }
    
    /**
     * Sets the variable value for the given id.
     *
     * @param variableId The variable id from BR
     * @param variable   The new value
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing or casting the value, since executeBindings
        // reads no variable.
        return true;
    }


    /**
     * @return true if the binding possibly has pending updates. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 通过 mDirtyFlags 判断时候存在绑定对象
            // hasPendingBindings 返回 false，则表示当前没有待执行的绑定任务
            // hasPendingBindings 返回 true，则表示当前有待执行的绑定任务
            // 通过 executePendingBindings() 方法，执行延时绑定任务
            if (mDirtyFlags != 0) {
                // Stays true from invalidateAll until the next executeBindings clears the bit.
                return true;
            }
        }
        return false;
    }


    /**
     * 执行绑定操作
     * 1、没有脏数据，不进行绑定
     */
    @Override
    protected void executeBindings() {
        // executeBindings 在绑定数据前，先将 mDirtyFlags 全部置为0。
        // 使用了一个long类型的 dirtyFlags 对 mDirtyFlags 进行备份。
        // 使用 mDirtyFlags 是用来判断，当前那些数据变化了、哪些数据没有变化。
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means an invalidateAll during the pass
            // sets bit 1 again for the next pass.
            mDirtyFlags = 0;
        }

        // ==================================== 圆角处理 =====Start====================
        if ((dirtyFlags & 1) != 0) {
            // Runs only when bit 1 is set, which only invalidateAll does. All four frames get the
            // same 12.0F radius and the same two trailing arguments.
            com.solmerel.memories.utils.binding.CustomBindAdapter.setRoundCornerOutline(frameFirst, 12.0F, 0, false);
            com.solmerel.memories.utils.binding.CustomBindAdapter.setRoundCornerOutline(frameSecond, 12.0F, 0, false);
            com.solmerel.memories.utils.binding.CustomBindAdapter.setRoundCornerOutline(frameThird, 12.0F, 0, false);
            com.solmerel.memories.utils.binding.CustomBindAdapter.setRoundCornerOutline(frameFourth, 12.0F, 0, false);
        }
        // ==================================== 圆角处理 =====End==================
    }

    /**
     * 没有可观察的字段，始终返回 false。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were passed to super, so nothing is observed.
        return false;
    }
    
    /**
     * 将标记位置为脏，并请求重新绑定。
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit executeBindings tests, so any later invalidateAll makes the next
            // pass reapply all four outlines.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
