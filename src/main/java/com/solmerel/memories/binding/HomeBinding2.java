/*
 * Binds the home tab layout. It maps 37 view slots, passes 36 of them to the superclass and binds
 * one value, a WishLatterAdapter, to recyclerView. setAdapter sets bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x4, and executeBindings applies the adapter when either bit is set.
 * setViewModel only stores its argument: nothing here schedules a rebind for it or reads it, and
 * no observable fields are tracked.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;

public class HomeBinding2 extends FragmentTabHomeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 2 to 36 are mapped by view id. Slot 0 (the root FrameLayout) and slot 1
        // (recyclerView) are not listed because mapBindings finds them by their binding tags. A
        // new entry needs a slot below the 37 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.cl_top, 3);
        viewsWithIds.put(R.id.iv_message, 4);
        viewsWithIds.put(R.id.iv_messagenew, 5);
        viewsWithIds.put(R.id.ivHomeTopSearch, 6);
        viewsWithIds.put(R.id.iv_text, 7);
        viewsWithIds.put(R.id.refreshLayout, 8);
        viewsWithIds.put(R.id.home_banner, 9);
        viewsWithIds.put(R.id.cl_middle, 10);
        viewsWithIds.put(R.id.iv_memorial, 11);
        viewsWithIds.put(R.id.tv_memorial, 12);
        viewsWithIds.put(R.id.iv_recalllist, 13);
        viewsWithIds.put(R.id.tv_recalllist, 14);
        viewsWithIds.put(R.id.iv_community, 15);
        viewsWithIds.put(R.id.tv_community, 16);
        viewsWithIds.put(R.id.iv_heirloom, 17);
        viewsWithIds.put(R.id.tv_heirloom, 18);
        viewsWithIds.put(R.id.mOnline, 19);
        viewsWithIds.put(R.id.iv_shareapp, 20);
        viewsWithIds.put(R.id.tv_invite, 21);
        viewsWithIds.put(R.id.iv_dynamicphoto, 22);
        viewsWithIds.put(R.id.iv_contact, 23);
        viewsWithIds.put(R.id.tv_family2, 24);
        viewsWithIds.put(R.id.tv_dynamicphoto, 25);
        viewsWithIds.put(R.id.tv_membercenter, 26);
        viewsWithIds.put(R.id.tv_contact, 27);
        viewsWithIds.put(R.id.banner_celebrity, 28);
        viewsWithIds.put(R.id.ivPublishArticle, 29);
        viewsWithIds.put(R.id.iv_wish, 30);
        viewsWithIds.put(R.id.iv_text2, 31);
        viewsWithIds.put(R.id.iv_invite, 32);
        viewsWithIds.put(R.id.mHomeTabLayout, 33);
        viewsWithIds.put(R.id.mHomeRightTabLayout, 34);
        viewsWithIds.put(R.id.scrollView, 35);
        viewsWithIds.put(R.id.msgAnimation, 36);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock as the writers, so bits set on another thread are
        // seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirtyFlags
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x5 mask that executeBindings tests, so a full invalidation
            // reapplies the adapter. No setter in this class uses bit 0x2.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    public HomeBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 37 slots: the root, recyclerView and the 35 views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
    }

    private HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // Each cast must match the superclass parameter at its position. The list runs in
        // parameter order, not slot order, so adding a view means inserting it at the matching
        // place here. The 0 is the observed-field count, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) boundingLayouts[28]
                , (android.widget.LinearLayout) boundingLayouts[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundingLayouts[3]
                , (com.youth.banner.Banner) boundingLayouts[9]
                , (android.widget.ImageView) boundingLayouts[15]
                , (android.widget.ImageView) boundingLayouts[23]
                , (android.widget.ImageView) boundingLayouts[22]
                , (android.widget.ImageView) boundingLayouts[17]
                , (androidx.appcompat.widget.AppCompatTextView) boundingLayouts[6]
                , (android.widget.ImageView) boundingLayouts[32]
                , (android.widget.ImageView) boundingLayouts[11]
                , (android.widget.ImageView) boundingLayouts[4]
                , (android.widget.TextView) boundingLayouts[5]
                , (androidx.appcompat.widget.AppCompatImageView) boundingLayouts[29]
                , (android.widget.ImageView) boundingLayouts[13]
                , (android.widget.ImageView) boundingLayouts[20]
                , (android.widget.TextView) boundingLayouts[7]
                , (android.widget.ImageView) boundingLayouts[31]
                , (androidx.appcompat.widget.AppCompatImageView) boundingLayouts[30]
                , (com.google.android.material.tabs.TabLayout) boundingLayouts[34]
                , (com.google.android.material.tabs.TabLayout) boundingLayouts[33]
                , (android.widget.LinearLayout) boundingLayouts[19]
                , (android.widget.ImageView) boundingLayouts[36]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) boundingLayouts[8]
                , (androidx.recyclerview.widget.RecyclerView) boundingLayouts[1]
                , (androidx.core.widget.NestedScrollView) boundingLayouts[35]
                , (androidx.appcompat.widget.Toolbar) boundingLayouts[2]
                , (android.widget.TextView) boundingLayouts[16]
                , (android.widget.TextView) boundingLayouts[27]
                , (android.widget.TextView) boundingLayouts[25]
                , (android.widget.TextView) boundingLayouts[24]
                , (android.widget.TextView) boundingLayouts[18]
                , (android.widget.TextView) boundingLayouts[21]
                , (android.widget.TextView) boundingLayouts[26]
                , (android.widget.TextView) boundingLayouts[12]
                , (android.widget.TextView) boundingLayouts[14]
        );
        this.rootLayout = (android.widget.FrameLayout) boundingLayouts[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the root and recyclerView once mapBindings has found them.
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 matches notifyPropertyChanged(1) in setAdapter and id 16 goes to setViewModel. Any
        // other id returns false.
        if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.WishLatterAdapter) variable);
        } else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.WishLatterAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable HomeViewModel ViewModel) {
        // Only stores the view model. It sets no dirty bit, sends no property notification and
        // requests no rebind, and executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so bits set during the pass are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.adapter.WishLatterAdapter adapter = this.adapter;

        // Example: invalidateAll leaves flags 0x4, and 0x4 & 0x5 is nonzero, so the current
        // adapter is set on recyclerView, even if it is null.
        if ((dirtyFlags & 0x5L) != 0) {


            this.recyclerView.setAdapter(adapter);

        }
    }

}
