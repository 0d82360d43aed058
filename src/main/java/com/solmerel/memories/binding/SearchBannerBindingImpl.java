/*
 * Connects the cemetery search screen's views: a header, a rounded banner, a search field and a
 * body that holds the list. executeBindings gives the body a shape background and installs the
 * list adapter. setAdapter marks bit 0x1, and invalidateAll marks the full-rebind bit 0x2. Only
 * the full-rebind bit repaints the background, while either bit reinstalls the adapter.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.utils.binding.ShapeBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchBannerBindingImpl extends ActivityCemeteryBinding {
	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 0, 1 and 2 (the header, the body and the list) are found by their binding tags.
		// Only the title, the banner and the search field are looked up by id, so the array holds
		// 6 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.banner_sq, 4);
		sViewsWithIds.put(R.id.et_search, 5);

	}

	/**
	 * Holds the pending work: 0x1 means the adapter changed, and 0x2 means rebind everything.
	 */
	private long mDirtyFlags;

	@androidx.annotation.NonNull
	private final LinearLayout llHeader;
	@androidx.annotation.NonNull
	private final LinearLayout llBody;

	public SearchBannerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SearchBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(RoundedImageView) bindings[4],
				(EditText) bindings[5],
				(RecyclerView) bindings[2],
				(View) bindings[3]
		);
		this.mDirtyFlags = -1;
		// The header and the body are not passed to the parent, so this class keeps its own
		// references. The body is needed later for the background.
		this.llHeader = ((LinearLayout) bindings[0]);
		this.llHeader.setTag(null);
		this.llBody = ((LinearLayout) bindings[1]);
		this.llBody.setTag(null);
		// All three tagged views have their binding tags cleared once they are held in fields.
		this.listView.setTag(null);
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
			// The full-rebind bit makes the next pass both repaint the body and reinstall the
			// adapter.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	@Override
	public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.CemeteryAdapter2 Adapter) {
		this.adapter = Adapter;
		synchronized (this) {
			// Only the adapter bit is added. A later pass with the flags at 0x1 therefore skips
			// the background and updates only the list.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// 1 is the only accepted variable id. Any other id returns false and is ignored.
		if (1 == variableId) {
			setAdapter((com.solmerel.memories.adapter.CemeteryAdapter2) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are copied and cleared under the lock. A setAdapter that runs during the
			// pass sets 0x1 again for a further pass.
			mDirtyFlags = 0;
		}
		com.solmerel.memories.adapter.CemeteryAdapter2 Adapter = this.adapter;
		// the rounded background is only applied on a full rebind
		if ((dirtyFlags & 0x2L) != 0) {
			ShapeBindingAdapter.setShapeBackground(this.llBody, 12, 0, 0, 0, 0, 0, R.color.color_DFE5E7, 0, R.color.color_DFE5E7, 0, 0, 0, true, 0, 0.0f);
		}
		// 0x3 covers both the adapter bit and the full-rebind bit. For example, flags of 0x2 after
		// invalidateAll still install whatever adapter is stored, including null.
		if ((dirtyFlags & 0x3L) != 0) {
			this.listView.setAdapter(Adapter);
		}
	}

}
