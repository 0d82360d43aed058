/*
 * Gives typed access to the views of the activity_cemetery layout (a rounded cover image, a search
 * EditText, a RecyclerView and an empty-state view) and holds one bindable CemeteryAdapter2.
 * Static factories either inflate that layout or attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads marked
 * deprecated, and those call inflateInternal or the inherited bind with R.layout.activity_cemetery
 * and cast the result. Setting the adapter is left abstract, so a concrete subclass always does
 * it.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CemeteryAdapter2;

public abstract class ActivityCemeteryBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.makeramen.roundedimageview.RoundedImageView cover;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchInput;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @androidx.annotation.NonNull
    public final android.view.View emptyView;
    @androidx.databinding.Bindable
    protected CemeteryAdapter2 adapter;

    /**
     * Only subclasses call this. The four views are stored exactly as passed, so the NonNull
     * annotations on the fields hold only if the caller never passes null.
     */
    protected ActivityCemeteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView cover
        , android.widget.EditText searchInput
        , androidx.recyclerview.widget.RecyclerView listView
        , android.view.View emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.searchInput = searchInput;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    //begin of property adapter getters

    @androidx.annotation.Nullable
    public CemeteryAdapter2 getAdapter() {
        return adapter;
    }

    //end of property adapter getters

    //begin of property adapter setters

    public abstract void setAdapter(@androidx.annotation.Nullable CemeteryAdapter2 Adapter);

    //end of property adapter setters

    @androidx.annotation.NonNull
    public static ActivityCemeteryBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater) {
        // Shortest entry point: no parent, not attached, default component. It goes through the
        // two-argument overload marked deprecated.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityCemeteryBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable ViewGroup 	root
        , boolean 	attachToRoot) {
        // attachToRoot has an effect only when root is non-null, following LayoutInflater's rule;
        // with a null root the view is returned without a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityCemeteryBinding inflate(
        @androidx.annotation.NonNull 	LayoutInflater inflater
        , @androidx.annotation.Nullable 	ViewGroup 	root
        , boolean 	attachToRoot
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Every inflate overload ends here or in the sibling below. The cast relies on
        // inflateInternal producing the binding for R.layout.activity_cemetery.
        return (ActivityCemeteryBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_cemetery, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static @androidx.annotation.NonNull ActivityCemeteryBinding inflate(
        @androidx.annotation.NonNull LayoutInflater 	inflater
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ActivityCemeteryBinding) ViewDataBinding.inflateInternal(inflater
              , R.layout.activity_cemetery, null, false, bindingComponent);
    }

    public static ActivityCemeteryBinding bind(@androidx.annotation.NonNull View view) {
        // For a view that was already inflated from activity_cemetery; uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCemeteryBinding bind(@androidx.annotation.NonNull View 	view
        , @androidx.annotation.Nullable   Object 	bindingComponent) {
        // The layout id goes to the inherited bind along with the view, and its result is cast to
        // this class.
        return (ActivityCemeteryBinding)bind(bindingComponent, view, R.layout.activity_cemetery);
    }
}
