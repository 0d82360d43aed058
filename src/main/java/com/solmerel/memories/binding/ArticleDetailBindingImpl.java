/*
 * Connects the article-detail screen's views to its list, and pushes a list adapter and a layout
 * manager into that list only when they have changed. The setters store the new value, set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits and
 * applies only the changes they mark. invalidateAll sets the bit that makes every binding run
 * again. The constructor ends by calling it, so the first pass always applies both values.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.ui.main.viewmodel.JournalViewModel;

public class ArticleDetailBindingImpl extends ActivityJournalDetailBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@androidx.annotation.Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Each layout id maps to a slot in the array that mapBindings fills. Slot 0 (the root) and
		// slot 1 (the list) are not in this map, so they are found by their binding tags, and the
		// numbering starts at 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.journalTitle, 2);
		sViewsWithIds.put(R.id.llBottomEdit, 3);
		sViewsWithIds.put(R.id.llJournalDetailEdit, 4);
		sViewsWithIds.put(R.id.llJournalDetailDelete, 5);
		sViewsWithIds.put(R.id.ivArticleDetailBg, 6);
		sViewsWithIds.put(R.id.ivArticleUserAvatar, 7);
		sViewsWithIds.put(R.id.tvArticleUserName, 8);
		sViewsWithIds.put(R.id.tvArticleInfoTitle, 9);
		sViewsWithIds.put(R.id.tvHomeArticleCreateTime, 10);
		sViewsWithIds.put(R.id.tvHomeArticleUpdateTime, 11);
		sViewsWithIds.put(R.id.tvHomeArticleAddress, 12);
		sViewsWithIds.put(R.id.m_music, 13);

	}

	/**
	 * Holds one bit per piece of pending work: 0x1 means the adapter changed, 0x2 means the layout
	 * manager changed, and 0x8 means rebind everything. executeBindings clears it.
	 */
	private long mDirtyFlags;

	@androidx.annotation.NonNull
	private final RelativeLayout rlRoot;

	public ArticleDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// 14 is the array size, one more than 13, the highest slot used in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private ArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[6],
				(ImageView) bindings[7],
				(View) bindings[2],
				(LinearLayout) bindings[3],
				(LinearLayout) bindings[5],
				(LinearLayout) bindings[4],
				(ImageView) bindings[13],
				(RecyclerView) bindings[1],
				(TextView) bindings[9],
				(TextView) bindings[8],
				(TextView) bindings[12],
				(TextView) bindings[10],
				(TextView) bindings[11]
		);
		this.mDirtyFlags = -1;
		this.rlRoot = ((RelativeLayout) bindings[0]);
		// The tags that let mapBindings find these two views are no longer needed once the views
		// are held in fields, so they are cleared.
		this.rlRoot.setTag(null);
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
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	@Override
	public void setAdapter(@androidx.annotation.Nullable HomeArticleDetailAdapter Adapter) {
		this.adapter = Adapter;
		// The bits change under the same lock that executeBindings holds while it copies and
		// clears them. A setter that runs during a rebind therefore either lands before the
		// snapshot or leaves its bit set for the next pass.
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 1 is the id that setVariable sends to setAdapter. Listeners of that property are told
		// before the views are updated.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager) {
		this.layoutManager = LayoutManager;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@androidx.annotation.Nullable JournalViewModel ViewModel) {
		// This only stores the value. executeBindings never reads viewModel, so no dirty bit is
		// set and no rebind is requested.
		this.viewModel = ViewModel;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// The ids match those passed to notifyPropertyChanged in the setters. An unknown id
		// returns false and stores nothing.
		if (1 == variableId) {
			setAdapter((HomeArticleDetailAdapter) variable);
		} else if (10 == variableId) {
			setLayoutManager((RecyclerView.LayoutManager) variable);
		} else if (16 == variableId) {
			setViewModel((JournalViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The copy lets the views be updated outside the lock. Changes made after this point
			// set new bits and cause another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		HomeArticleDetailAdapter Adapter = this.adapter;
		RecyclerView.LayoutManager LayoutManager = this.layoutManager;
		// 0x9 is the adapter bit plus the full-rebind bit. After setAdapter alone, 0x1 & 0x9 is
		// non-zero, so the adapter is applied. 0x1 & 0xa is zero, so the layout manager is left as
		// it is.
		if ((dirtyFlags & 0x9L) != 0) {
			this.listView.setAdapter(Adapter);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.listView.setLayoutManager(LayoutManager);
		}
	}

}
