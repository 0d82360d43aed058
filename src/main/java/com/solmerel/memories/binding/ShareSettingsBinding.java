/*
 * Concrete binding for the layout whose root LinearLayout holds eleven mapped views, from
 * mEtidTitle to location_switch. The static table gives those ids slots 1 to 11 of the array that
 * mapBindings fills from the root. The private constructor casts each slot to its widget type and
 * hands them to ArticlePublishBinding. No variables are bound, so dirtyFlags only moves between
 * set, after invalidateAll, and cleared, after executeBindings.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ShareSettingsBinding extends ArticlePublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mEtidTitle, 1);
        sViewsWithIds.put(R.id.mTitle, 2);
        sViewsWithIds.put(R.id.mShareInfo, 3);
        sViewsWithIds.put(R.id.mShareTitle, 4);
        sViewsWithIds.put(R.id.mContent, 5);
        sViewsWithIds.put(R.id.mArticleImg, 6);
        sViewsWithIds.put(R.id.mArticleTitle, 7);
        sViewsWithIds.put(R.id.mSelectPersion, 8);
        sViewsWithIds.put(R.id.mPermissionImg, 9);
        sViewsWithIds.put(R.id.mPermissionInfo, 10);
        sViewsWithIds.put(R.id.location_switch, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 leaves every bit set, so hasPendingBindings returns true from construction until
     * executeBindings runs.
     */
    private long dirtyFlags = -1L;
    public ShareSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root and slots 1 to 11 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShareSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's parameter order: location_switch from slot 11 comes
        // first, and mTitle from slot 2 comes last.
        super(bindingComponent, root, 0
            , (Switch) bindings[11]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // No variables to bind; only the dirty flags are reset
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
