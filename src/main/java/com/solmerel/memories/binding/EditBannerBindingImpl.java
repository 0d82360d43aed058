/*
 * Connects the banner-editing screen's views and gives one text view (submitText, slot 1) a shape
 * background. It has no variables, so the only bit in mDirtyFlags is 0x1, set by invalidateAll.
 * executeBindings applies the background only when that bit is present. The constructor calls
 * invalidateAll, so the first pass always draws it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.utils.binding.ShapeBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditBannerBindingImpl extends ActivitySqCemeteryBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 (the root) and slot 1 (submitText) are found by their binding tags, so the id map
		// starts at 2. The array holds 11 slots in all.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(R.id.iv_banner, 3);
		sViewsWithIds.put(R.id.iv_1, 4);
		sViewsWithIds.put(R.id.iv_2, 5);
		sViewsWithIds.put(R.id.iv_3, 6);
		sViewsWithIds.put(R.id.tv_err, 7);
		sViewsWithIds.put(R.id.et1, 8);
		sViewsWithIds.put(R.id.et2, 9);
		sViewsWithIds.put(R.id.et3, 10);

	}

	private long mDirtyFlags;

	@androidx.annotation.NonNull
	private final LinearLayout llRoot;

	public EditBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private EditBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The order of the casts must match the parameters of the parent constructor. A slot given
		// the wrong view type fails at once with a ClassCastException.
		super(bindingComponent, root, 0,
				(EditText) bindings[8],
				(EditText) bindings[9],
				(EditText) bindings[10],
				(ImageView) bindings[4],
				(ImageView) bindings[5],
				(ImageView) bindings[6],
				(RoundedImageView) bindings[3],
				(View) bindings[2],
				(TextView) bindings[1],
				(TextView) bindings[7]
		);
		this.mDirtyFlags = -1;
		this.llRoot = ((LinearLayout) bindings[0]);
		this.llRoot.setTag(null);
		// The tags were only used to locate these views in the bindings array, so they are
		// cleared.
		this.submitText.setTag(null);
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
			// 0x1 is the only bit this binding uses. Setting it means the next pass repaints the
			// background.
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
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and reset under the lock, so an invalidateAll that arrives
			// during this pass leaves its bit for a later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// Every argument is a constant, so nothing here depends on state. Drawing the
			// background once per full rebind is enough.
			ShapeBindingAdapter.setShapeBackground(this.submitText, 6, 0, 0, 0, 0, 0, R.color.color_64BCF8, 0, R.color.color_64BCF8, 0, 0, 0, true, 0, 0.0f);
		}
	}

}
