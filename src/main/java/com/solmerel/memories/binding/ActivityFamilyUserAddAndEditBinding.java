/*
 * Maps the layout's 22 tagged views once, passes them to FamilyUserAddAndEditBinding, and then
 * manages a single variable, the click listener. setVariable or setClick stores the listener,
 * marks it dirty and requests a rebind. executeBindings later reads and clears the dirty bits
 * under the same lock and, when they call for it, attaches the listener to a fixed set of view ids
 * looked up under the root. Because the constructor calls invalidateAll, the first pass runs even
 * if no listener was ever set.
 */
package com.solmerel.memories.binding;

import com.solmerel.memories.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Concrete binding for activity_family_user_add_and_edit (FamilyUserAddAndEditBinding).
 * The root is tagged "layout/activity_family_user_add_and_edit_0"; the constructor's views are tagged
 * binding_1 to binding_21 in constructor order.
 */
public class ActivityFamilyUserAddAndEditBinding extends FamilyUserAddAndEditBinding {

    /**
     * With no included layouts and no views found only by plain id, mapBindings locates every view
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * This holds bindings[0], the root. The superclass constructor receives only entries 1 to 21.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x2 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityFamilyUserAddAndEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root and the 21 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityFamilyUserAddAndEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false. bindings[n] is the view tagged binding_n, so changing a tag in the
        // layout without changing its cast here throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (Switch) bindings[2]
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (View) bindings[9]
                , (LinearLayout) bindings[10]
                , (Switch) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (RoundedImageView) bindings[20]
                , (LinearLayout) bindings[21]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.layoutTop.setTag(null);
        this.switchFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.editName.setTag(null);
        this.editPhone.setTag(null);
        this.editRelation.setTag(null);
        this.editAddress.setTag(null);
        this.editRemark.setTag(null);
        this.dividerView.setTag(null);
        this.layoutThird.setTag(null);
        this.switchSecond.setTag(null);
        this.textLabelOne.setTag(null);
        this.textLabelTwo.setTag(null);
        this.textLabelThree.setTag(null);
        this.textLabelFour.setTag(null);
        this.textLabelFive.setTag(null);
        this.textLabelSix.setTag(null);
        this.textLabelSeven.setTag(null);
        this.textLabelEight.setTag(null);
        this.avatarImage.setTag(null);
        this.layoutFourth.setTag(null);
        // This stores the binding on the root view so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings attaches the listener even
        // if setClick was never called. If it was not, that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x2 falls inside the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the same id that setClick passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller that the variable was not applied.
        if (4 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        // The listener is stored first, and then bit 0x1 marks it changed. requestRebind schedules
        // executeBindings instead of running it immediately, so several setter calls can be
        // applied in one pass.
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting the flags in one locked step means that a setter running
            // during this pass sets fresh bits and triggers another rebind, so its change is not
            // lost.
            mDirtyFlags = 0;
        }
        // The rows the screen's onClick switches on (found by id) and the two reminder switches
        // get the click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pass replaces the listener on every listed view. Setting click to null removes
            // the listener from all of them.
            for (int id : CLICKABLE) {
                View v = getRoot().findViewById(id);
                // Ids that are not found under the root are skipped, so a missing view does not
                // cause a failure.
                if (v != null) {
                    v.setOnClickListener(click);
                }
            }
        }
    }

    /**
     * Every listed view receives the same listener, so the handler has to tell the sources apart
     * with View.getId.
     */
    private static final int[] CLICKABLE = {R.id.tvAddFamilySex, R.id.tvAddFamilyBothDay, R.id.tvAddFamilyIsDie,
            R.id.tvAddFamilySsSj, R.id.tvAddFamilyJzd, R.id.tvAddFamilyPersonSave, R.id.user_avatar,
            R.id.nightMsgRemindSwitchBtn, R.id.deathRemindSwitchBtn};
}
