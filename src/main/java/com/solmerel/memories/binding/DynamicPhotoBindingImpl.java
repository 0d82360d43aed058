/*
 * Concrete binding that wires an adapter and a linear layout manager into the layout's
 * RecyclerView and hands the other views to its superclass. setVariable routes ids 1 and 11 to
 * setAdapter and setLayoutManager. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * and applies only the values whose own bit or the full-rebind bit is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter;
import com.hw.photomovie.render.GLTextureView;

public class DynamicPhotoBindingImpl extends DynamicAlbumCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are mapped to slots 3 to 7. Slots 0 to 2 are not in this map; they hold the frame
        // layout, the linear layout and the RecyclerView, all of which the constructor casts and
        // untags.
        sViewsWithIds.put(R.id.flDynamicImageLayout, 3);
        sViewsWithIds.put(R.id.ivDynamicPhoto, 4);
        sViewsWithIds.put(R.id.tvDynamicContent, 5);
        sViewsWithIds.put(R.id.gl_texture, 6);
        sViewsWithIds.put(R.id.tvDynamicAddMusic, 7);
    }
    @NonNull
    private final FrameLayout dynamicImageLayout;
    @NonNull
    private final LinearLayout rootLayout;

    public DynamicPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DynamicPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (GLTextureView) bindings[6]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.dynamicImageLayout = (FrameLayout) bindings[0];
        this.dynamicImageLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, so the next executeBindings sets both the adapter
                // and the layout manager even if neither setter was called, null values included.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those the setters pass to notifyPropertyChanged. A value of the wrong type
        // throws ClassCastException at the cast, and any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((ArticlePublishingAdapter) variable);
        }
        else if (11 == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ArticlePublishingAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // OR keeps any bit already pending, so a layout manager change made before the rebind
            // runs is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter call that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticlePublishingAdapter adapter = this.adapter;
        LinearLayoutManager layoutManager = this.layoutManager;
        // Example: after only setAdapter the flags are 0x1, so 0x1 & 0x5 is nonzero and the
        // adapter is set. 0x1 & 0x6 is zero, so the layout manager is left as is. After
        // invalidateAll the flags are 0x4, which passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // pending rebind flags: 0x1 adapter, 0x2 layout manager, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
