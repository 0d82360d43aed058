/*
 * Binds the about screen's layout to the view fields of ActivityAboutAppBinding, with no variables
 * or expressions to evaluate. The constructor maps the inflated tree into an eight-slot array,
 * passes slots 1 to 7 to the parent, keeps slot 0 as the root and then marks itself dirty.
 * executeBindings only clears that dirty state, so hasPendingBindings is true after construction
 * and false after the first rebind.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;
import com.google.android.material.button.MaterialButton;

public class AboutBinding extends ActivityAboutAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array filled by mapBindings; slot 0 is kept for the
     * root, so the ids use slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aboutTopTitle, 1);
        sViewsWithIds.put(R.id.news_item_content_text_view, 2);
        sViewsWithIds.put(R.id.mVersion, 3);
        sViewsWithIds.put(R.id.ll_check_update, 4);
        sViewsWithIds.put(R.id.checkUpdateApp1, 5);
        sViewsWithIds.put(R.id.checkUpdateApp, 6);
        sViewsWithIds.put(R.id.btnCheckAppVersion, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    // Pending-change bits; cleared by executeBindings()
    private long mDirtyFlags = -1L;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must cover the highest slot used, 7, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or a ClassCastException is thrown
        // while the binding is built; the 0 registers no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TextView) bindings[7]
                , (MaterialButton) bindings[6]
                , (CustomHorizontalItemView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a dirty bit set so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as handled and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
