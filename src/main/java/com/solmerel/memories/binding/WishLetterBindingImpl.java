/*
 * Connects the wish-letter layout to its only variable. The constructor takes the root and eleven
 * tagged views from mapBindings, passes them to the base class in declared order, clears their
 * tags and schedules one pass. Nothing in the layout reads the view model, so setViewModel stores
 * and announces it without dirtying the binding. The screen sets texts and listeners on the view
 * fields itself.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solmerel.memories.ui.wish.viewmodel.WishViewModel;
import com.solmerel.memories.widget.ShapeTextView;
import com.youth.banner.Banner;

/**
 * Concrete binding for activity_wish_letter (WishLetterBinding).
 * The root is tagged "layout/activity_wish_letter_0"; the constructor's views are tagged
 * binding_1 to binding_11 in constructor order.
 */
public class WishLetterBindingImpl extends WishLetterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // One bit per variable in setter order, then 0x2 for a full rebind; -1 until invalidateAll.
    private long mDirtyFlags = -1L;

    public WishLetterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and the 11 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WishLetterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 11 follow the binding_N tags and the base class's parameter order; a changed
        // layout shifts them and the slot count passed to mapBindings together.
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
                , (CheckBox) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (ShapeTextView) bindings[8]
                , (ShapeTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept only so its tag can be cleared.
        this.mboundView0.setTag(null);
        // Clears the binding tags mapBindings used to find the views.
        this.banner.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.contentInput.setTag(null);
        this.backgroundImage.setTag(null);
        this.styleLayout.setTag(null);
        this.musicLayout.setTag(null);
        this.sendLayout.setTag(null);
        this.sendButton.setTag(null);
        this.previewButton.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from it later.
        setRootTag(root);
        // First pass: the flags go from -1 to 0x2 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only value this class ever stores apart from 0 and the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true only until the pass that invalidateAll requested has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 16 returns false and leaves the stored view model as it was.
        if (16 == variableId) {
            setViewModel((WishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WishViewModel viewModel) {
        // With no dirty bit and no rebind request, changing the view model never triggers a pass.
        this.viewModel = viewModel;
        // Stored for the screen to read back; no view of this layout is bound to it.
        notifyPropertyChanged(16);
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
            // Reading and clearing inside the lock keeps hasPendingBindings consistent with a
            // concurrent invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound to an expression; the pass only clears the flags.
    }
}
