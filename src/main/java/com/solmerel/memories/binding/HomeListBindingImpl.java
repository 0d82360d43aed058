/*
 * Concrete binding for a layout with a back icon, an avatar, a refresh layout and a RecyclerView,
 * into which it puts an adapter and a layout manager. Setting either value through its setter or
 * through setVariable sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and passes only the changed values to recyclerView.
 * invalidateAll sets a bit that both branches test, so construction and full invalidation apply
 * both values. The view model is stored but no binding reads it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeListBindingImpl extends ActivityCommunityFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 4 of the array that mapBindings fills. Slots 0 and 1, the root
     * and the list, are found by binding tags instead, which is why the constructor clears exactly
     * those two tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public HomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns 5 slots. The private constructor casts
        // each slot to a superclass parameter, so slot numbers here and in sViewsWithIds must stay
        // in step with the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private HomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0, (ImageView) objs[2]
            , (RecyclerView) objs[1]
            , (SmartRefreshLayout) objs[4]
            , (RoundedImageView) objs[3]
            );
        // 初始化
        this.mDirtyFlags = -1L;
        // 给所需要的控件初始化
        this.mRoot = (RelativeLayout) objs[0];
        // Clears the tags used to locate these views, now that they are held in fields.
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view. The -1 set above is replaced at once by
        // invalidateAll, so the first binding pass sees 8.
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
        // Ids 1, 10 and 16 are the same ids the setters pass to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type throws ClassCastException from the cast.
        boolean varSet = true;
        // 需要设置的数据ID
        if (1 == variableId) {
            // 设置 adapter 值
            setAdapter((HomeArticleAdapter) variable);
        } else if (10 == variableId) {
            // 布局管理器
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else if (16 == variableId) {
            // 设置 ViewModel
            setViewModel((HomeListViewModel) variable);
        } else {
            // 返回false
            varSet = false;
        }
        return varSet;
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable HomeArticleAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 1 marks the adapter. After only setAdapter, executeBindings sees 1: 1 & 9 = 1
            // sets the adapter, while 1 & 10 = 0 leaves the layout manager alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // Bit 2 marks the layout manager: 2 & 10 = 2 triggers that branch, while 2 & 9 = 0
            // skips the adapter.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeListViewModel viewModel) {
        // Only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind, so a new view model changes no view.
        this.viewModel = viewModel;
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
            // Copying and clearing inside the lock means a setter that runs while binding is in
            // progress sets a fresh bit that the next pass picks up, instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeArticleAdapter adapter = this.adapter;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;

        // Mask 10 is 2 (setLayoutManager) plus 8 (invalidateAll).
        long dirtyFlagsBinding = dirtyFlags & 10;
        // Mask 9 is 1 (setAdapter) plus 8 (invalidateAll). The adapter is applied before the
        // layout manager in the same pass.
        if ((dirtyFlags & 9) != 0) {
            recyclerView.setAdapter(adapter);
        }
        if (dirtyFlagsBinding != 0) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * 没有可观察的字段，始终返回 false。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so nothing is observed and no field
        // change can trigger a rebind.
        return false;
    }

    /**
     * 将所有变量的标记位置为脏，并请求重新绑定。
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is neither setter bit but lies inside both masks, 9 and 10, so the next pass sets
            // both the adapter and the layout manager, even if they are still null.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
