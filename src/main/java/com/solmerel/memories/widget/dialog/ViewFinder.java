/*
 * Finds views by ID under one root view and keeps them in a cache of weak references. Repeated
 * lookups skip findViewById, while the cached views can still be garbage-collected.
 */
package com.solmerel.memories.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class ViewFinder {


    private View root = null;
    private SparseArray<WeakReference<View>> viewCache = null;

    /**
     * this() runs first so the cache exists before the layout is inflated as the root.
     */
    public ViewFinder(Context context, int layoutId) {
        this();
        root = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public ViewFinder() {
        viewCache = new SparseArray<>();
    }

    public View getRoot() {
        return root;
    }

    /**
     * A cleared reference or a cache miss falls back to findViewById. A view that is not found
     * returns null and is not cached, so it is searched for again on the next call. The cast is
     * unchecked, so a wrong type fails where the result is assigned.
     */
    public <T extends View> T findView(int viewId) {
        WeakReference<View> ref = viewCache.get(viewId);
        View view = null;
        if (ref != null) {
            view = ref.get();
        }
        if (view == null) {
            view = root.findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setRoot(View view) {
        root = view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setText(int viewId, CharSequence text) {
        // An ID that names a view other than a TextView throws ClassCastException here.
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }


}
