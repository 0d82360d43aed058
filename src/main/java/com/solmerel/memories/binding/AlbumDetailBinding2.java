/*
 * Connects the album detail layout's views to the fields of ShowAlbumDetailBinding and keeps a
 * GalleryViewModel reference. The public constructor has ViewDataBinding.mapBindings walk the
 * inflated root and fill a 10-slot array, placing each id-bearing view at the slot given in
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields.
 * Rebinding is tracked in mDirtyFlags, but executeBindings only clears the flags and writes
 * nothing to the views.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.youth.banner.Banner;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public class AlbumDetailBinding2 extends ShowAlbumDetailBinding {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the ids start at 1, and the highest slot, 9, must stay below the array size of 10 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.albumDetailToolbar, 1);
        sViewsWithIds.put(R.id.tvAlbumUpload, 2);
        sViewsWithIds.put(R.id.tvAlbumEdit, 3);
        sViewsWithIds.put(R.id.album_banner, 4);
        sViewsWithIds.put(R.id.album_recycler, 5);
        sViewsWithIds.put(R.id.llSqImg, 6);
        sViewsWithIds.put(R.id.tvAlbumDate, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.rcySqImg, 9);
    }

    public AlbumDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus nine id slots; adding a view id to sViewsWithIds means
        // raising this number too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AlbumDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is registered for change
        // callbacks and onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (Banner) bindings[4]
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[9]
                , (HorizontalRefreshLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root; setRootTag then stores this binding on the
        // root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass as soon as the views are
        // wired.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        // Only variable id 16 is accepted, as the view model; any other id returns false so the
        // caller knows this binding does not own that variable.
        if (16 == indexIndex) {
            setViewModel((GalleryViewModel) v);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable GalleryViewModel ViewModel) {
        // Only stores the model in the superclass field; no dirty bit is set and no rebind is
        // requested here.
        super.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole binding pass here, which ends the pending state
            // started by invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
