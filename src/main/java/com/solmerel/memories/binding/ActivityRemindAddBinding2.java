/*
 * Binds a form layout and routes one click listener to six of its views. Slots 0 to 6 are missing
 * from the id map, so they are located by binding tags; slots 7 to 15 come by id. setClick stores
 * the listener, sets bit 0x1 and requests a rebind. executeBindings then attaches the listener to
 * all six views whenever that bit or the everything bit is set.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.suke.widget.SwitchButton;

public class ActivityRemindAddBinding2 extends ActivityRemindAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id mapping starts at slot 7 because slots 0 to 6 belong to the tag-located views.
        sViewsWithIds.put(com.solmerel.memories.R.id.llTopView, 7);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivBothIcon, 8);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivJnrIcon, 9);
        sViewsWithIds.put(com.solmerel.memories.R.id.ivDsrIcon, 10);
        sViewsWithIds.put(com.solmerel.memories.R.id.et_remind_event_name, 11);
        sViewsWithIds.put(com.solmerel.memories.R.id.addRemindLine1, 12);
        sViewsWithIds.put(com.solmerel.memories.R.id.addRemindLine2, 13);
        sViewsWithIds.put(com.solmerel.memories.R.id.tvLeftText, 14);
        sViewsWithIds.put(com.solmerel.memories.R.id.swCalendarRemind, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // 0x1: click listener, 0x2: everything
    private long mDirtyFlags = -1L;

    public ActivityRemindAddBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, one more than the highest mapped slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityRemindAddBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. The two line views in slots
        // 12 and 13 come first, and the tag-located slots 1 to 6 are spread among the later ones.
        super(bindingComponent, root, 0
                , (View) bindings[12]
                , (View) bindings[13]
                , (EditText) bindings[11]
                , (CustomHorizontalItemView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7]
                , (SwitchButton) bindings[15]
                , (TextView) bindings[14]
                , (CustomHorizontalItemView) bindings[4]
                , (TextView) bindings[6]
        );
        // Clears the binding tags of the six views that receive the click listener in
        // executeBindings, which leaves their View tags free.
        this.itemViewG.setTag(null);
        this.linearLayoutK.setTag(null);
        this.linearLayoutL.setTag(null);
        this.linearLayoutM.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemViewQ.setTag(null);
        this.textViewR.setTag(null);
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
            // 0x2 is the everything bit. The first pass therefore attaches the listener to all six
            // views, or null if setClick was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted. Other ids return false, and a value that is not a
        // View.OnClickListener throws ClassCastException.
        if (4 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.clickListener = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Only schedules the pass. The views keep their old listener until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock lets a setClick during the updates below mark a
            // new bit instead of being lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both the listener bit and the everything bit. For example, after
        // setClick the flags are 0x1, and 0x1 & 0x3 is 1, so all six views get the new listener. A
        // null listener leaves them with none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemViewG.setOnClickListener(clickListener);
            this.linearLayoutK.setOnClickListener(clickListener);
            this.linearLayoutL.setOnClickListener(clickListener);
            this.linearLayoutM.setOnClickListener(clickListener);
            this.itemViewQ.setOnClickListener(clickListener);
            this.textViewR.setOnClickListener(clickListener);
        }
    }
}
