/*
 * Binds a refreshable article list, a header of text views and a bottom bar. The constructor maps
 * twenty-four slots, passes them to the parent binding in its parameter order, and clears the tags
 * of the two views found by tag. Two variables, a layout manager and an adapter, reach the list
 * through setters that store the value, set a dirty bit and request a rebind. executeBindings then
 * applies only what changed.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMemorialHallArticleBinding2 extends ActivityMemorialHallArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 23 come from view ids. Slots 0 and 1, the root relative layout and the
        // recycler view, are not listed because they are located by their binding tags.
        sViewsWithIds.put(com.solmerel.memories.R.id.refreshArticleLayout, 2);
        sViewsWithIds.put(com.solmerel.memories.R.id.img_back, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.ll, 4);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv1, 5);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv2, 6);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv3, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.ll1, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvAnXiDi, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.ll_p1, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_name1, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_time1, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_up1, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_down1, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.ll_p2, 15);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_name2, 16);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_time2, 17);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_up2, 18);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv_down2, 19);
        sViewsWithIds.put(com.solmerel.memories.R.id.tv, 20);
        sViewsWithIds.put(com.solmerel.memories.R.id.etMemorialUserJj, 21);
        sViewsWithIds.put(com.solmerel.memories.R.id.rl_bottom, 22);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivPublishArticle, 23);
    }

    // 0x1: layout manager, 0x2: adapter, 0x4: everything
    private long mDirtyFlags = -1L;

    public ActivityMemorialHallArticleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, one more than the highest slot in the id map, 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityMemorialHallArticleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the parent constructor's parameter order, which differs from
        // slot order. The text view in slot 21 comes first, the recycler view in slot 1 eighth,
        // and the root in slot 0 eleventh.
        super(bindingComponent, root, 0
                , (TextView) bindings[21]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[23]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[20]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
        );
        // Clears the binding tags of the two views located by tag, once mapping is done.
        this.recyclerViewK.setTag(null);
        this.relativeLayoutN.setTag(null);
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
            // 0x4 marks everything, so the first pass sets both the adapter and the layout
            // manager. Either is null if its setter has not run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 goes to the layout manager and id 1 to the adapter. Any other id returns false, and
        // a value of the wrong class throws ClassCastException.
        if (8 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else if (1 == variableId) {
            setAdapter((HomeArticleAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable HomeArticleAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // The adapter owns bit 0x2 here, and the masks 0x6 and 0x5 in executeBindings rely on
            // that numbering.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            // The layout manager owns bit 0x1, matched by mask 0x5 below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock lets a setter called while the views
            // update mark a new bit for the next pass.
            mDirtyFlags = 0;
        }
        LinearLayoutManager layoutManager = this.layoutManager;
        HomeArticleAdapter adapter = this.adapter;
        // Example: after only setAdapter the flags are 0x2. Since 0x2 & 0x6 is 2, the adapter is
        // set, and since 0x2 & 0x5 is 0, the layout manager is left alone. After invalidateAll,
        // 0x4 passes both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter is attached before the layout manager, the reverse of the album
            // binding's order.
            this.recyclerViewK.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerViewK.setLayoutManager(layoutManager);
        }
    }
}
