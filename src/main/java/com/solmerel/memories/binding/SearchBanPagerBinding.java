/*
 * Binds a layout whose frame holds an included custom_search_layout, four LinearLayout containers
 * and a BanScrollViewPager. The included layout gets its own CustomSearchLayoutBinding, and each
 * of hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner also calls it. Of
 * the five variables accepted by setVariable, only the click listener reaches the views: setClick
 * sets bit 16, and executeBindings installs the listener on all four containers. The adapters and
 * layout managers are only stored in superclass fields. onFieldChange sets bit 1 when the included
 * binding reports field 0.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.view.BanScrollViewPager;

public class SearchBanPagerBinding extends ReminiscenceListBinding {

    /**
     * The 8 matches the size of the bindings array passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include lives inside the view in slot 1, the FrameLayout, and its binding is placed
        // in slot 6.
        sIncludes.setIncludes(1,
                new String[]{"custom_search_layout"},
                new int[]{6},
                new int[]{com.solmerel.memories.R.layout.custom_search_layout});
        sViewsWithIds = new SparseIntArray();
        // The pager is the only view found by id alone, in slot 7.
        sViewsWithIds.put(com.solmerel.memories.R.id.view_pager, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameRoot;
    // Bits of pending changes; starts with every bit set.
    private long mDirtyFlags = -1L;

    public SearchBanPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBanPagerBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is one observable local field: the included search binding, watched as field index
        // 0 so its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (CustomSearchLayoutBinding) bindings[6]
                , (BanScrollViewPager) bindings[7]
        );
        // The four containers have their tags cleared since executeBindings sets their click
        // listeners.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameRoot = (FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        // Registers this binding as the container of titleBar, so rebinds of the included layout
        // run through this binding.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int indexIndex, @Nullable Object v) {
        boolean variableSet = true;
        // Ids: 2 second adapter, 1 adapter, 9 second layout manager, 4 click listener, 8 layout
        // manager; any other id returns false.
        if (2 == indexIndex) {
            setSecondAdapter((MemorialHallAdapter) v);
        } else if (1 == indexIndex) {
            setAdapter((MemorialHallAdapter) v);
        } else if (9 == indexIndex) {
            setSecondLayoutManager((LinearLayoutManager) v);
        } else if (4 == indexIndex) {
            setClick((View.OnClickListener) v);
        } else if (8 == indexIndex) {
            setLayoutManager((LinearLayoutManager) v);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still owed to the included header also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, part of the 0x50 mask, so the first pass sets the listener on the
            // containers even while it is null.
            mDirtyFlags = 64L;
        }
        // Invalidates the included layout too, so it rebinds fully alongside this one.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexIndex, Object object, int indexId) {
        switch (indexIndex) {
            case 0:
                // Index 0 is the only observed local field, the included search binding.
                return onViewModelChanged((CustomSearchLayoutBinding) object, indexId);
        }
        return false;
    }

    // Marks this binding dirty when the included search layout reports a change.
    private boolean onViewModelChanged(CustomSearchLayoutBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 is not in the 0x50 mask, so a change in the included layout only leads
                    // to a pass that runs titleBar, not one that resets the click listeners.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable MemorialHallAdapter Adapter) {
        super.adapter = Adapter;
    }

    @Override
    public void setSecondAdapter(@Nullable MemorialHallAdapter SecondAdapter) {
        super.secondAdapter = SecondAdapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = super.clickListener;
        // 0x50 is setClick's bit 0x10 plus the invalidate bit 0x40. Example: after only setClick,
        // the flags are 0x10, and 0x10 & 0x50 = 0x10, so all four containers get the listener.
        if ((dirtyFlags & 0x50) != 0) {
            this.leftContainer.setOnClickListener(clickListener);
            this.rightContainer.setOnClickListener(clickListener);
            this.topContainer.setOnClickListener(clickListener);
            this.bottomContainer.setOnClickListener(clickListener);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        super.layoutManager = LayoutManager;
    }

    @Override
    public void setSecondLayoutManager(@Nullable LinearLayoutManager SecondLayoutManager) {
        super.secondLayoutManager = SecondLayoutManager;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Writes the inherited clickListener field that executeBindings reads.
        clickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 1 << 4;
        }
        // Property id 4 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
