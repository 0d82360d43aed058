/*
 * Wraps the album preview layout so callers get its banner pager as a typed field. Each static
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_album_preview. The shorter forms only fill in the default binding component,
 * or a null parent that is not attached.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.example.viewpageranimationlib.view.BannerAutoViewPager;

/**
 * The class is abstract, so the concrete subclass that the binding runtime returns for this layout
 * supplies the bind pass, while this type fixes the public view field.
 */
public abstract class ActivityAlbumPreviewBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BannerAutoViewPager bannerPager;

    protected ActivityAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerAutoViewPager bannerPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = bannerPager;
    }

    /**
     * Wraps a view that is already inflated. The cast in bindWithComponent assumes the view came
     * from activity_album_preview.
     */
    public static ActivityAlbumPreviewBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityAlbumPreviewBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityAlbumPreviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_album_preview);
    }

    @androidx.annotation.NonNull
    public static ActivityAlbumPreviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the new root is detached and gets no layout params from a container.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static ActivityAlbumPreviewBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot){
        // With attachToRoot true, the new root is added to root. With false, root only supplies
        // the layout params.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityAlbumPreviewBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent){
        return (ActivityAlbumPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_preview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityAlbumPreviewBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityAlbumPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_album_preview, null, false, bindingComponent);
    }

}
