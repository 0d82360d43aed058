/*
 * Holds the views of the single-image preview screen: an ImageView found by id, and the root
 * RelativeLayout exposed as container. Nothing in the layout is bound to data. Because of that,
 * executeBindings only clears the dirty bits that invalidateAll set, and hasPendingBindings
 * returns false again afterwards.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ImageOnlyBindingImpl extends ActivityPicSinglePreviewBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Only the image needs an id entry. The root takes slot 0 through its binding tag, which
		// gives the array size of 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mImageView, 1);

	}

	private long mDirtyFlags;

	public ImageOnlyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ImageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(RelativeLayout) bindings[0]
		);
		// invalidateAll then replaces this with 0x1. Either value makes hasPendingBindings return
		// true until the first pass.
		this.mDirtyFlags = -1;
		// container is the root from slot 0, stored by the parent constructor. Its binding tag is
		// cleared once the view has been found.
		this.container.setTag(null);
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to apply, so the pass only resets the flags, under the lock that
			// hasPendingBindings also holds.
			mDirtyFlags = 0;
		}
	}

}
