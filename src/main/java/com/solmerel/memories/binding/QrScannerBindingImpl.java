/*
 * Holds the QR scanner screen's views: the ZBarView scanner, found by id, and the root
 * LinearLayout, kept as a private field. No values are bound. invalidateAll marks one pending
 * pass, and executeBindings only clears that mark.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.solmerel.memories.R;

public class QrScannerBindingImpl extends ActivityScanQrCodeBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The scanner is the only view with an id entry. The root fills slot 0 through its binding
		// tag.
		sViewsWithIds.put(R.id.zbarview, 1);

	}

	private long mDirtyFlags;

	@androidx.annotation.NonNull
	private final LinearLayout llRoot;

	public QrScannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// 2 is the array size: slot 0 for the root and slot 1 for the scanner.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private QrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ZBarView) bindings[1]
		);
		this.mDirtyFlags = -1;
		this.llRoot = ((LinearLayout) bindings[0]);
		// The root's binding tag has served its purpose once the view is stored, so it is cleared.
		this.llRoot.setTag(null);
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
			// 0x1 makes hasPendingBindings true until executeBindings runs.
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
			// Nothing is bound, so clearing the flags under the lock is the whole pass.
			mDirtyFlags = 0;
		}
	}

}
