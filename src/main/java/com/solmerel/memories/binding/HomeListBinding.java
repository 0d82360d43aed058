/*
 * Concrete binding for the home list fragment layout that wires a HomeArticleAdapter and a
 * RecyclerView.LayoutManager into its RecyclerView. Each of those two setters stores the value,
 * sets its dirty bit, notifies property listeners and asks for a rebind. executeBindings later
 * reads and clears the bits and pushes only the changed values, while bit 3, set by invalidateAll,
 * forces both. setVariable maps the variable ids 1, 10 and 16 onto three setters, and the view
 * model setter only stores its value.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;

public class HomeListBinding extends FragmentTabHomeListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewIds;
    static {
        // The RecyclerView takes slot 1 without an entry here; mapBindings is sized for 5 slots, 0
        // to 4.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.mCommentEmptyView, 2);
        sViewIds.put(R.id.placeText, 3);
        sViewIds.put(R.id.refreshLayout, 4);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    // 属性设置标志
    private long mDirtyFlags = -1L;

    public HomeListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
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
            // Bit 3 alone is enough here, because executeBindings tests it in both of its masks,
            // so this one value re-applies both the adapter and the layout manager.
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 10 are the same numbers the setters pass to notifyPropertyChanged; any other
        // id returns false and nothing is stored.
        if (1 == variableId) {
            setAdapter((HomeArticleAdapter) variable);
        }
        else
        if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else
        if (16 == variableId) {
            setVModel((HomeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable HomeArticleAdapter Adapter) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0 reads the
        // new adapter; null is accepted and later passed to the RecyclerView as is.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@androidx.annotation.Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setVModel(@androidx.annotation.Nullable HomeListViewModel viewModel) {
        // This only stores the view model: no dirty bit, notification or rebind request follows,
        // and executeBindings never reads it.
        this.mVModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeArticleAdapter adapter = this.mAdapter;
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        // 位 0：adapter，位 1：layoutManager，位 3：全部失效
                if ((dirtyFlags & 0x9L) != 0) {
                    // Example: if setAdapter runs before the first pass, the flags go from 8 to 9.
                    // Both 9 & 0x9 and 9 & 0xa are then non-zero, so the layout manager is set
                    // again too, even if it is still null.
                    this.recyclerView.setAdapter(adapter);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    this.recyclerView.setLayoutManager(layoutManager);
                }
    }
    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 2, 3, 1 and 4: mCommentEmptyView, placeText, the
        // RecyclerView and refreshLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the RecyclerView, the two views with no sViewIds entry, have their tags
        // cleared after mapping.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
