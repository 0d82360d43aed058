/*
 * Concrete binding for a layout with a TextView and an EditText, which it passes to its
 * superclass, while it keeps only the root LinearLayout itself. It has no bindable variables or
 * observed fields. The dirty flag therefore only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

public class ArticleEditBindingImpl extends InputWishCommentContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to slots 1 and 2 of the array that mapBindings fills. Slot 0 holds
        // the root layout, which is why the constructor asks for a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNumberCount, 1);
        sViewsWithIds.put(R.id.etArticleContentText, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ArticleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArticleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        // The root comes from slot 0. Clearing its tag removes the layout tag used during mapping,
        // and invalidateAll then schedules the first executeBindings pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id and value without storing anything, and reports success in every
        // case.
        return true;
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
    // pending rebind flags; 0x1 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
