/*
 * Binds a share screen layout. An adapter and a layout manager go to recyclerView, and two
 * LiveData counts from a UserShareViewModel are shown as text in text2 and text4. Setters set
 * dirtyFlags bits and request rebinds. executeBindings reads the view model, registers observers
 * on count and totalCount as observed fields 0 and 1, and writes their values as strings. When
 * either LiveData changes, onFieldChange sets that field's bit, so the next pass updates only the
 * matching TextView.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;

public class ShareBinding2 extends ShareBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 11 are mapped by view id. Slots 0 to 3 (the root, two TextViews and
        // recyclerView) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mImgTop, 4);
        sViewsWithIds.put(R.id.mDes, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.tv_pyq, 9);
        sViewsWithIds.put(R.id.tv_wx, 10);
        sViewsWithIds.put(R.id.mImgBack, 11);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirtyFlags
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which is in every mask executeBindings tests (0x33, 0x31, 0x32, 0x28
            // and 0x24). A full invalidation therefore rereads both counts and reapplies the
            // adapter and the layout manager.
            dirtyFlags = 32;
        }
        requestRebind();
    }


    public ShareBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 12 slots: the four tagged views plus the eight listed ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShareBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundingLayouts) {
        // The 2 is the number of observed fields: the two LiveData slots that onFieldChange
        // handles.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.LinearLayoutCompat) boundingLayouts[8]
                , (android.widget.RelativeLayout) boundingLayouts[5]
                , (android.widget.ImageView) boundingLayouts[11]
                , (android.widget.ImageView) boundingLayouts[4]
                , (androidx.recyclerview.widget.RecyclerView) boundingLayouts[3]
                , (android.widget.TextView) boundingLayouts[6]
                , (android.widget.TextView) boundingLayouts[7]
                , (android.widget.TextView) boundingLayouts[9]
                , (android.widget.TextView) boundingLayouts[1]
                , (android.widget.TextView) boundingLayouts[10]
                , (android.widget.TextView) boundingLayouts[2]
        );
        this.rootRelativeLayout = (android.widget.RelativeLayout) boundingLayouts[0];
        this.rootRelativeLayout.setTag(null);
        // Clears the binding tags on the tagged views once mapBindings has found them.
        this.recyclerView.setTag(null);
        this.text2.setTag(null);
        this.text4.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for count and 1 for
        // totalCount. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeTotalCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelCount, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Setting bit 0x1 and returning true
        // makes the base class request a rebind that updates only text2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelTotalCount, int fieldId) {
        // Same rule for totalCount, using bit 0x2, which later updates only text4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Unknown ids return
        // false.
        if (10 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        } else if (1 == variableId) {
            setAdapter((com.solmerel.memories.adapter.ShareYqrAdapter) variable);
        } else if (16 == variableId) {
            setViewModel((com.solmerel.memories.ui.main.viewmodel.UserShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayoutManager(@androidx.annotation.Nullable RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.solmerel.memories.adapter.ShareYqrAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable UserShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in both 0x31 and 0x32, so a new view model rereads both LiveData fields
            // and rebinds both texts.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        com.solmerel.memories.adapter.ShareYqrAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount;
        com.solmerel.memories.ui.main.viewmodel.UserShareViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        java.lang.Integer viewModelTotalCountGetValue = null;
        java.lang.String viewModelTotalCountGetValueJavaLangString = null;
        java.lang.String viewModelCountGetValueJavaLangString = null;

        // 0x1 / 0x2: the count values changed, 0x10: the view model itself changed
        if ((dirtyFlags & 0x33L) != 0) {


            // Count is reread only when it changed (0x1), when the view model changed (0x10) or
            // when everything was invalidated (0x20). The registration runs even when the view
            // model is null, so the observer moves to the new LiveData or is dropped when there is
            // none.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.count
                viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.count;
                }
                updateLiveDataRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }

                // safeUnbox turns a null Integer into 0, so a missing view model or an empty
                // LiveData shows "0" rather than "null".
                viewModelCountGetValueJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelCountGetValue));


            }
            // Same steps for totalCount under bits 0x2, 0x10 and 0x20, using observed field 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.totalCount;
                }
                updateLiveDataRegistration(1, viewModelTotalCount);


                if (viewModelTotalCount != null) {
                    // read viewModel.totalCount.getValue()
                    viewModelTotalCountGetValue = viewModelTotalCount.getValue();
                }

                viewModelTotalCountGetValueJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelTotalCountGetValue));


            }
        }
        // Example: setAdapter alone gives flags 0x8. Then 0x8 & 0x28 sets the adapter, while 0x24,
        // 0x31 and 0x32 all miss, so nothing else is touched.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // These masks match the ones that computed the strings above, so a text is only set when
        // its string was just computed.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, viewModelCountGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text4, viewModelTotalCountGetValueJavaLangString);
        }
    }

}
