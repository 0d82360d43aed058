/*
 * Concrete binding for one message-board row. It fills an avatar ImageView and three TextViews
 * from a MemorialMessageItemBean and paints two shape backgrounds. setItem and invalidateAll
 * record dirty bits under the instance lock and request a rebind; executeBindings later takes and
 * clears those bits and decides what to redraw. Bit 0x1 means a new item was set and 0x2 a full
 * invalidation: the item's texts and avatar are rebound on either bit, the fixed backgrounds only
 * on 0x2. No observable fields are tracked, so changes inside an item bean show only after setItem
 * is called again.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmerel.memories.R;
import com.solmerel.memories.utils.binding.CustomBindAdapter;
import com.solmerel.memories.utils.binding.ShapeBindingAdapter;

/**
 * 留言版item
 */
public class MemorialMessageItemBinding2 extends ItemMessageBoardBinding {

    /**
     * Null, so mapBindings gets no included layouts and no extra views with ids to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // number of changes and invalidation flags
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a six-slot array. Slot 0 is the outer FrameLayout and slots 1 to 5 hold
     * the views stored below.
     */
    public MemorialMessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MemorialMessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means nothing is registered for change callbacks, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.frameLayout.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        // setRootTag attaches this binding to the root view. invalidateAll then replaces the
        // initial all-ones dirtyFlags with 0x2, so the first executeBindings draws everything.
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setItem reports to notifyPropertyChanged.
        // Any other id returns false and leaves the item unchanged.
        if (3 == variableId) {
            setItem((com.solmerel.memories.bean.MemorialMessageItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solmerel.memories.bean.MemorialMessageItemBean Item) {
        this.item = Item;
        synchronized (this) {
            // OR-ing keeps a pending 0x2, so a full invalidation is not lost when an item arrives
            // before the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind only schedules executeBindings, so the new item is not on screen until
        // that pass runs.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because 0x2 already triggers the item
            // reads that 0x1 would.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setItem that arrives while the views
        // are being written therefore sets fresh bits and leads to another pass instead of being
        // cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userHeadItem = null;
        java.lang.String createTimeItem = null;
        java.lang.String contentItem = null;
        java.lang.String userNameItem = null;
        com.solmerel.memories.bean.MemorialMessageItemBean item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all four strings stay null, so the avatar loader and the three
                // text views receive null.
                if (item != null) {
                    // read Item.userHead
                    userHeadItem = item.userHead;
                    // read Item.createTime
                    createTimeItem = item.createTime;
                    // read Item.content
                    contentItem = item.content;
                    // read Item.userName
                    userNameItem = item.userName;
                }
        }
        // The backgrounds do not depend on the item, so they are drawn only on a full
        // invalidation. After construction the flags are 0x2 and both backgrounds are painted,
        // while a later setItem leaves 0x1 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {

                ShapeBindingAdapter.setShapeBackground(this.frameLayout, 8, 0, 0, 0, 0, 0,
                        R.color.color_E0D3CC, 0, R.color.color_E0D3CC, 0, 0, 0,
                        true, 0, 0.0F);
                ShapeBindingAdapter.setShapeBackground(this.mboundView1, 12, 0, 0, 0, 0, 0,
                        R.color.color_FFFFFF, 0, R.color.color_FFFFFF, 0, 0, 0,
                        true, 0, 0.0F);
        }
        // Example: setItem alone gives 0x1, and 0x1 & 0x3 is nonzero. The avatar URL goes to
        // mboundView2, and the name, time and content go to mboundView3, 4 and 5.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindAdapter.loadCircleImageUrl(this.mboundView2, userHeadItem);
            TextViewBindingAdapter.setText(this.mboundView3, userNameItem);
            TextViewBindingAdapter.setText(this.mboundView4, createTimeItem);
            TextViewBindingAdapter.setText(this.mboundView5, contentItem);
        }
    }

}
