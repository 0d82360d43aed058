/*
 * Puts an ArticlePublishingAdapter2 and a LinearLayoutManager into recyclerView, the list of a
 * layout that also has toolbar, diary, date and weather views, which are passed to the superclass.
 * Each setter records a dirty bit and requests a rebind. executeBindings copies and clears the
 * bits under the lock, then applies the adapter and after it the layout manager, each only if its
 * own bit or the invalidate bit is set. invalidateAll, called from the constructor, sets that
 * shared bit so the first pass applies both.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter2;

public class WeatherDiaryBindingImpl extends ActivityArticlePublishingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 7. Slot 0, the root, and slot 1, the list, come from binding tags, which
     * is why only those two tags are cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mToolbar, 2);
        sViewsWithIds.put(R.id.mDiary, 3);
        sViewsWithIds.put(R.id.mDate, 4);
        sViewsWithIds.put(R.id.mWeatherContent, 5);
        sViewsWithIds.put(R.id.mWeather, 6);
        sViewsWithIds.put(R.id.mWeatherIcon, 7);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout mRoot;

    public WeatherDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 slots, 0 to 7, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private WeatherDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Slots are passed in the superclass's parameter order, 4, 3, 2, 6, 5, 7, 1, not in slot
        // order; the two LinearLayouts and two of the views share types, so a swapped index would
        // still cast.
        super(bindingComponent, view, 0, (TextView) objs[4]
            , (LinearLayout) objs[3]
            , (View) objs[2]
            , (TextView) objs[6]
            , (LinearLayout) objs[5]
            , (ImageView) objs[7]
            , (RecyclerView) objs[1]
            );
        // 初始化
        this.mDirtyFlags = -1L;
        // 给所需要的控件初始化
        this.mRoot = (LinearLayout) objs[0];
        this.mRoot.setTag(null);
        // recyclerView was set by the superclass from slot 1; only its locating tag is cleared
        // here.
        this.recyclerView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then replaces the -1
        // above with 4.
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
        // Ids 1 and 11 match the ids the setters notify. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        boolean varSet = true;
        // 需要设置的数据ID
        if (1 == variableId) {
            // 设置 adapter 值
            setAdapter((ArticlePublishingAdapter2) variable);
        } else if (11 == variableId) {
            // LinearLayoutManager布局管理
            setLayoutManager((LinearLayoutManager) variable);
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
    public void setAdapter(@Nullable ArticlePublishingAdapter2 adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 1 marks the adapter. After only setAdapter the pass sees 1: 1 & 5 = 1 sets it,
            // while 1 & 6 = 0 skips the layout manager.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // Bit 2 marks the layout manager: 2 & 6 = 2 applies it, while 2 & 5 = 0 leaves the
            // adapter.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it now, so both setters in a
        // row end in one pass.
        super.requestRebind();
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
            // A setter running while the pass is in progress sets its bit after this clear, and
            // the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticlePublishingAdapter2 adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;

        // Layout mask 6 is 2 (setLayoutManager) plus 4 (invalidateAll).
        long dirtyFlagsBinding = dirtyFlags & 6;
        // Adapter mask 5 is 1 (setAdapter) plus 4 (invalidateAll). It is tested first, so the
        // adapter is set before the layout manager.
        if ((dirtyFlags & 5) != 0) {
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
        // 0 local fields were passed to super, so no observed field exists to report a change.
        return false;
    }

    /**
     * 将所有变量的标记位置为脏，并请求重新绑定。
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 & 5 = 4 and 4 & 6 = 4, so the next pass sets both the adapter and the layout
            // manager, even if either is still null.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
