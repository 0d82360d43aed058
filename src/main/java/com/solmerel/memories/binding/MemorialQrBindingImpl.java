/*
 * Holds the views of the memorial QR-code screen: the back button, the avatars, the user name, the
 * QR image and the save and share rows. No data is bound to them. The dirty bit set by
 * invalidateAll is only cleared by executeBindings, so the binding is idle after the first pass.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomOvalImageView;

public class MemorialQrBindingImpl extends ActivityMemorialQrCodeBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 is the root LinearLayout, found by its binding tag. The nine ids here fill slots
		// 1 to 9, which gives the array size of 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivBack, 1);
		sViewsWithIds.put(R.id.rlMemorialDoubleAvatar, 2);
		sViewsWithIds.put(R.id.ovalMemorialDoubleAvatar1, 3);
		sViewsWithIds.put(R.id.ovalMemorialDoubleAvatar2, 4);
		sViewsWithIds.put(R.id.ovalMemorialOneAvatar, 5);
		sViewsWithIds.put(R.id.tv_user_name, 6);
		sViewsWithIds.put(R.id.ivMemorialQrCode, 7);
		sViewsWithIds.put(R.id.llSaveQr, 8);
		sViewsWithIds.put(R.id.llShareQr, 9);

	}

	private long mDirtyFlags;

	public MemorialQrBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private MemorialQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root in slot 0 is passed to the parent as topLayout, alongside the saving and
		// sharing rows in slots 8 and 9.
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(ImageView) bindings[7],
				(LinearLayout) bindings[0],
				(LinearLayout) bindings[8],
				(LinearLayout) bindings[9],
				(CustomOvalImageView) bindings[3],
				(CustomOvalImageView) bindings[4],
				(CustomOvalImageView) bindings[5],
				(RelativeLayout) bindings[2],
				(AppCompatTextView) bindings[6]
		);
		this.mDirtyFlags = -1;
		// The tag was only needed to locate the root in the bindings array, so it is cleared.
		this.topLayout.setTag(null);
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
			// 0x1 is the only bit in use. It exists so that hasPendingBindings reports work until
			// one pass has run.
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
			// There is no view to update, so the pass only clears the flags.
			mDirtyFlags = 0;
		}
	}

}
