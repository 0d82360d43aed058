/*
 * Exposes the family import screen's back button, title and list as typed fields, and keeps one
 * bindable click listener. The factories resolve R.layout.activity_family_import through bind or
 * inflateInternal, with the default component unless one is given. setClick is left to a concrete
 * subclass.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

public abstract class ActivityFamilyImportBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final ImageView ivBack;
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final RecyclerView rvList;
    /**
     * The constructor never assigns this field, so getClickListener returns null until a
     * subclass's setClick stores a listener.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * Java requires the super call to run first, so the base class holds the root before the three
     * view fields are filled.
     */
    protected ActivityFamilyImportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , TextView tvTitle
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvList = rvList;
    }

    /**
     * The cast in bindWithComponent assumes the view was inflated from activity_family_import.
     */
    public static ActivityFamilyImportBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityFamilyImportBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityFamilyImportBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_family_import);
    }

    @androidx.annotation.NonNull
    public static ActivityFamilyImportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root comes back detached with no
        // layout params from a container.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityFamilyImportBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot){
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // supplies the layout params.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityFamilyImportBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent){
        return (ActivityFamilyImportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_import, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityFamilyImportBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityFamilyImportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_family_import, null, false, bindingComponent);
    }

    /**
     * May be null until setClick has stored a listener.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Abstract; each concrete binding decides how a new listener reaches the views.
     */
    public abstract void setClick(@androidx.annotation.Nullable View.OnClickListener clickListener);
}
