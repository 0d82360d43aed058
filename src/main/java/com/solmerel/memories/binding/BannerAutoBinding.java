/*
 * Binds a layout whose root is a LinearLayout holding a BannerAutoViewPager, and hands the pager
 * to ActivityAlbumPreviewBinding through the constructor. The public constructor asks mapBindings
 * to fill two slots: the root at 0 and the view with id bannerAuto at 1. The private constructor
 * then casts both slots and marks the binding dirty. There are no variables or observed fields, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.example.viewpageranimationlib.view.BannerAutoViewPager;

public class BannerAutoBinding extends ActivityAlbumPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public BannerAutoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        // Maps id bannerAuto to slot 1, which the private constructor casts to
        // BannerAutoViewPager; the slot count 2 passed to mapBindings must stay above the highest
        // index used here.
        sViewsWithIds.put(R.id.bannerAuto, 1);

    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BannerAutoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (BannerAutoViewPager) bindings[1] );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {


        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
