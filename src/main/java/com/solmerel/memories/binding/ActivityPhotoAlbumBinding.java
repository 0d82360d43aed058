/*
 * Gives typed access to the image, list and pull-to-refresh container views of the
 * activity_dynamic_photo_album layout, on top of ViewDataBinding. Instances come from inflate,
 * which builds the layout, or from bind, which wraps an existing root. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * the library with the layout ID. The protected constructor only stores the three views.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the three views from the subclass; the fields are final, so they cannot be replaced
     * after construction.
     */
    protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhotoAlbumBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // Casts the library's result to this type, which holds only if the view was inflated from
        // activity_dynamic_photo_album.
        return (ActivityPhotoAlbumBinding) ViewDataBinding.bind(bindingComponent, view
                , R.layout.activity_dynamic_photo_album);
    }

    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false it only supplies layout parameters for the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (ActivityPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_dynamic_photo_album
                , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Same as the four-argument overload called with a null root and attachToRoot false.
        return (ActivityPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_dynamic_photo_album, null, false, bindingComponent);
    }
}
