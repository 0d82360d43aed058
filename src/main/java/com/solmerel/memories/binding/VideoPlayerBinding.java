/*
 * Binding for the video playback layout with no bound variables. It finds the SampleVideo player
 * and a button by id and hands them to the superclass. The dirty flag only drives the rebind
 * cycle: invalidateAll sets bit 1, and executeBindings clears it without touching any view.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.SampleVideo;

public class VideoPlayerBinding extends ActivityPlayVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRootView;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.video_player, 1);
        viewsWithIds.put(R.id.btn_down, 2);
        sViewsWithIds = viewsWithIds;
    }

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the RelativeLayout root, 1 is the player and 2 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the bit before requesting a rebind makes hasPendingBindings true until the
            // next pass clears it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first and the player second, the reverse of their slot
        // numbers 2 and 1, so swapping the casts would fail at construction.
        super(bindingComponent, root, 0,  (Button)bindings[2], (SampleVideo) bindings[1]);
        // Starting at -1 and then calling invalidateAll leaves the flag at 1, so one rebind pass
        // is scheduled.
        this.mDirtyFlags = -1L;
        // The root is held privately because the superclass receives only the two inner views.
        this.mRootView = (RelativeLayout)bindings[0];
        this.mRootView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
