/*
 * Holds the views of the image-flipper screen: a title view and a ViewFlipper, both found by id,
 * plus the root RelativeLayout. No data is bound. invalidateAll marks a single pending pass, and
 * executeBindings only clears it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class TitleFlipperBindingImpl extends ActivityDynamicPhonePptimageBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The title takes slot 1 and the flipper slot 2. The root uses slot 0 through its binding
		// tag, which gives the array size of 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mTitle, 1);
		sViewsWithIds.put(R.id.mViewFlipper, 2);

	}

	private long mDirtyFlags;

	@androidx.annotation.NonNull
	private final RelativeLayout rlRoot;

	public TitleFlipperBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TitleFlipperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The title is cast only to View, so the parent receives it as a plain View whatever its
		// actual widget type.
		super(bindingComponent, root, 0,
				(View) bindings[1],
				(ViewFlipper) bindings[2]
		);
		this.mDirtyFlags = -1;
		this.rlRoot = ((RelativeLayout) bindings[0]);
		// The root's binding tag was only needed by mapBindings, so it is cleared.
		this.rlRoot.setTag(null);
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
			// 0x1 keeps hasPendingBindings true until the first pass clears it.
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
			// With no bound views, the pass has nothing to do except reset the flags.
			mDirtyFlags = 0;
		}
	}

}
