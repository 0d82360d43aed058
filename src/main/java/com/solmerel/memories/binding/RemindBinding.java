/*
 * Binds a reminder screen: a linear layout root with two relative-layout blocks, several text
 * views, a bottom bar and a check box. Three of the text views share one click listener. setClick
 * or setVariable stores the listener and marks it dirty. executeBindings then attaches that same
 * listener to all three texts.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class RemindBinding extends ActivityAccountLogOutDefineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 marks a changed click listener and 0x2 full invalidation.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        // Ids fill slots 4 to 12. Slots 1 to 3 have no id entry, so mapBindings finds those views
        // by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRemindContent1, 4);
        sViewsWithIds.put(R.id.mRemind1, 5);
        sViewsWithIds.put(R.id.mRemindContent2, 6);
        sViewsWithIds.put(R.id.mRemind2, 7);
        sViewsWithIds.put(R.id.mRemind3, 8);
        sViewsWithIds.put(R.id.mRemind4, 9);
        sViewsWithIds.put(R.id.cl_bottom, 10);
        sViewsWithIds.put(R.id.mCheckBox, 11);
        sViewsWithIds.put(R.id.tv_bottom_left, 12);
    }

    public RemindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, which keeps any bit set by a concurrent
        // setClick for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The 0x3 mask covers a new listener and full invalidation. Example: after setClick,
        // dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all three texts get the listener. A null
        // listener is applied the same way and removes the current one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstText.setOnClickListener(clickListener);
            this.secondText.setOnClickListener(clickListener);
            this.thirdText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the click listener, matching the id notified in setClick. Any other id returns
        // false.
        if (4 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The listener may be null. This stores it, marks bit 0x1, notifies property 4 and
        // schedules a rebind. The views change only when executeBindings runs.
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private RemindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatCheckBox) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[12]
            );
        // These three views were found by tag. Clearing the tags removes the binding markers
        // before the first invalidation.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
