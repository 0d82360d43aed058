package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * Binds a web page layout, made of a top title view and an AgentWebView, into its parent binding
 * type. The constructor maps a three-slot array by sViewsWithIds, passes slots 1 and 2 to the
 * superclass and keeps slot 0 as the root LinearLayout. Dirty tracking is a single bit that
 * invalidateAll sets and executeBindings clears, and no variables are bound.
 */
public class WebViewBinding extends ActivityWebViewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title and slot 2 the web view; with the root at 0, the size given to
        // mapBindings is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iclTopTitle, 1);
        sViewsWithIds.put(R.id.mWevView, 2);
    }
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits start set, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WebViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title slot is cast only to View, so the superclass field gives no access to any more
        // specific type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.just.agentweb.AgentWebView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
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
            // 1L is the only bit used here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
