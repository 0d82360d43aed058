package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.Item;
import com.solmerel.memories.utils.binding.CustomBindAdapter;
import com.solmerel.memories.utils.binding.ShapeBindingAdapter;

/**
 * Binds MemorialHallViewModel to two lists: the messages (itemList) into rvTop and the visitors into rvBottom.
 * Dirty bits: 0x1 means the visitor list changed, 0x2 the message list, 0x4 the view model
 * was replaced, 0x8 a full invalidation.
 */
public class MemorialHallBinding2 extends TestLayoutTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout flTop;
    @NonNull
    private final RecyclerView rvTop;
    @NonNull
    private final FrameLayout flBottom;
    @NonNull
    private final RecyclerView rvBottom;

    // number of changes and invalidation flags
    private long dirtyFlags = -1L;

    public MemorialHallBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, at indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MemorialHallBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the visitors and 1 the messages, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
        );
        this.frameLayout.setTag(null);
        this.flTop = (FrameLayout) bindings[1];
        this.flTop.setTag(null);
        this.rvTop = (RecyclerView) bindings[2];
        this.rvTop.setTag(null);
        this.flBottom = (FrameLayout) bindings[3];
        this.flBottom.setTag(null);
        this.rvBottom = (RecyclerView) bindings[4];
        this.rvBottom.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 must match the id passed to notifyPropertyChanged in setViewModel. Other ids return
        // false.
        if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which every mask in executeBindings includes, so
            // nothing is lost.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableArrayList<com.solmerel.memories.bean.Item>) object, fieldId);
            case 1 :
                return onSecondListChanged((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(ObservableArrayList<Item> viewModelItemList, int fieldId) {
        // Only fieldId 0 marks the visitors dirty; any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }


    private boolean onSecondListChanged(ObservableArrayList viewModelMessageList, int fieldId) {
        // Same rule as onListChanged, but it sets 0x2 for the messages.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; list changes that arrive after this are kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.solmerel.memories.bean.MemorialMessageItemBean> viewModelMessageItemBinding = null;
        androidx.databinding.ObservableArrayList viewModelMessageList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.solmerel.memories.bean.Item> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList viewModelItemList = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = 0x2|0x4|0x8: message list contents, a new view model or a full invalidation.
            // A visitor list change alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageItemBinding
                    viewModelMessageItemBinding = viewModel.messageItemBinding;
                    // read viewModel.itemList, the message board the hall screens fill
                    viewModelMessageList = viewModel.itemList;
                }
                // Moves slot 1 onto the current message list. With a null view model this registers
                // null, which drops the listener on the previous list.
                updateRegistration(1, viewModelMessageList);
            }
            // 0xd = 0x1|0x4|0x8, the same pattern for the visitors and slot 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visitorItemBinding
                    viewModelItemBinding = viewModel.visitorItemBinding;
                    // read viewModel.visitors
                    viewModelItemList = viewModel.visitors;
                }
                updateRegistration(0, viewModelItemList);
            }
        }
        // Constant styling and disabled change animations, applied only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                ShapeBindingAdapter.setShapeBackground(this.flTop, 8, 0, 0, 0, 0, 0,
                        R.color.color_90000000, 0, R.color.color_90000000, 0, 0, 0,
                        true, 0, 0.0F);

                CustomBindAdapter.setSupportsChangeAnimations(this.rvTop, false);


                ShapeBindingAdapter.setShapeBackground(this.flBottom, 8, 0, 0, 0, 0, 0,
                        R.color.color_90000000, 0, R.color.color_90000000, 0, 0, 0,
                        true, 0, 0.0F);

                CustomBindAdapter.setSupportsChangeAnimations(this.rvBottom, false);
        }
        // With a null view model, the item binding and the list passed here are both null.
        if ((dirtyFlags & 0xeL) != 0) {
            //纪念馆留言板
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvTop, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelMessageItemBinding), viewModelMessageList,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvBottom, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItemList,
                    null, null, null, null);
        }
    }

}
