/*
 * Binds the article preview layout to two variables, an ArticlePowerAdapter and a
 * RecyclerView.LayoutManager, and pushes both into the layout's RecyclerView. The constructor
 * resolves sixteen view slots through mapBindings, hands them to the parent binding, and calls
 * invalidateAll so the first pass applies everything. Each setter stores its value and sets one
 * bit in mDirtyFlags under the object lock. executeBindings later takes and clears those bits and
 * applies only what changed. setVariable lets generic code reach the same setters by variable id.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePowerAdapter;
import com.solmerel.memories.view.BanScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticleDetailBinding2 extends ActivityArticlePreviewBinding {

    /**
     * This layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * mapBindings finds those two views by tag, and the private constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_img, 2);
        sViewsWithIds.put(R.id.ivArticleDetailBg, 3);
        sViewsWithIds.put(R.id.ivArticleUserAvatar, 4);
        sViewsWithIds.put(R.id.tvArticleUserName, 5);
        sViewsWithIds.put(R.id.tvArticleInfoTitle, 6);
        sViewsWithIds.put(R.id.tvHomeArticleCreateTime, 7);
        sViewsWithIds.put(R.id.tvHomeArticleUpdateTime, 8);
        sViewsWithIds.put(R.id.tvHomeArticleAddress, 9);
        sViewsWithIds.put(R.id.resource, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.magic_indicator_title, 12);
        sViewsWithIds.put(R.id.resource_control, 13);
        sViewsWithIds.put(R.id.resource_des, 14);
        sViewsWithIds.put(R.id.resource_img, 15);
    }

    public ArticleDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size, one more than the highest slot (15) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ArticleDetailBinding2(DataBindingComponent bindingComponent, View root, 		Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange returns false. The array entries must follow the parent constructor's
        // parameter order exactly: swapping two entries of the same view type still compiles but
        // wires the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (MagicIndicator) bindings[12]
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (BanScrollViewPager) bindings[11]
            );
        // Clears the tags that located slots 0 and 1 so they do not stay on the views.
        this.llTabContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requests the full first pass, which applies both the adapter and the layout manager.
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Overwrites the flags with 0x4 rather than OR-ing them in. Pending 0x1 or 0x2 bits are still
     * covered because both masks in executeBindings include 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; the initial -1 also counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setAdapter and id 10 goes to setLayoutManager. A value of the wrong
     * type for either throws ClassCastException at the cast, and any other id returns false
     * without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((ArticlePowerAdapter) variable);
        }
        else if (10 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so executeBindings, which reads mAdapter after
     * taking the flags, sees the new value.
     */
    @Override
    public void setAdapter(@Nullable ArticlePowerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setAdapter alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the adapter
     * is set, while 0x1 & 0x6 is 0, so the layout manager is left as it is. After invalidateAll
     * the flags are 0x4 and both branches run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setter that runs
            // during the rest of this pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticlePowerAdapter adapter = this.mAdapter;
        RecyclerView.LayoutManager layoutManager = this.mLayoutManager;
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

}
