/*
 * Binds an album detail screen's views into the parent binding type and tracks whether a rebind is
 * pending. The constructor has ViewDataBinding.mapBindings walk the inflated tree into a nine-slot
 * array, using sViewsWithIds to put each view with an id at a fixed index. It then hands those
 * slots to the superclass constructor in that constructor's parameter order. One dirty-flag word,
 * guarded by synchronizing on this, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings. The only accepted variable is the gallery view model, which is stored,
 * while executeBindings writes nothing to the views.
 */
package com.solmerel.memories.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class AlbumDetailBinding3 extends ActivityShowAlbumMemoriesDetailBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take 1 to 8 and the array passed to mapBindings needs 9 entries; adding a view means
        // a new index and a larger size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.albumDetailToolbar, 1);
        sViewsWithIds.put(R.id.tvAlbumDown, 2);
        sViewsWithIds.put(R.id.tvAlbumUpload, 3);
        sViewsWithIds.put(R.id.tvAlbumEdit, 4);
        sViewsWithIds.put(R.id.album_banner, 5);
        sViewsWithIds.put(R.id.llSqImg, 6);
        sViewsWithIds.put(R.id.tvAlbumDate, 7);
        sViewsWithIds.put(R.id.rcySqImg, 8);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1L has every bit set, so the binding counts as pending from creation until the first
     * executeBindings, even before invalidateAll replaces it with 2L.
     */
    private long mDirtyFlags = -1L;

    public AlbumDetailBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlbumDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, which is why onFieldChange has nothing
        // to react to. Each cast must match the real view type at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so it can be found
        // again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings, so a new binding starts with a
        // pending pass.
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
            // 2L is the single all-changed bit used here; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the view model variable; any other id leaves variableSet false, telling the
        // caller the variable does not belong to this layout.
        if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.solmerel.memories.ui.main.viewmodel.GalleryViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
