/*
 * Holds typed references to the four views of the activity_dynamic_share_to_album_memories layout:
 * an image, two text views and a RecyclerView. It has no bindable view model. Instances come
 * either from bind on an already inflated root or from inflate. Every public method forwards to a
 * deprecated overload with DataBindingUtil.getDefaultComponent(), which then calls the
 * ViewDataBinding static helper with the layout id and casts the result.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;

/**
 * DynamicShareToAlbum 数据绑定类 (activity_dynamic_share_to_album_memories.xml)
 * 
 * 提供对布局中 View 的直接访问。
 */
public abstract class DynamicShareToAlbumBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final ImageView shareImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    /**
     * Nothing here sets an adapter or layout manager on albumRecycler. A RecyclerView shows no
     * items until the caller supplies both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView albumRecycler;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    // endregion

    // region Constructor - 构造函数
    protected DynamicShareToAlbumBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView shareImage,
                                          TextView titleText,
                                          RecyclerView albumRecycler,
                                          TextView subtitleText) {
        // super must run first. The four view fields are then each assigned once from positional
        // parameters, so the subclass must pass the views in the declared order, or two TextViews
        // could end up swapped.
        super(bindingComponent, root, localFieldCount);
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.albumRecycler = albumRecycler;
        this.subtitleText = subtitleText;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: DynamicShareToAlbumBinding binding = DynamicShareToAlbumBinding.bind(view);
     */
    public static DynamicShareToAlbumBinding bind(@androidx.annotation.NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicShareToAlbumBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                               @androidx.annotation.Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout id is a
        // DynamicShareToAlbumBinding. Otherwise a ClassCastException is thrown.
        return (DynamicShareToAlbumBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.activity_dynamic_share_to_album_memories);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: DynamicShareToAlbumBinding binding = DynamicShareToAlbumBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static DynamicShareToAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DynamicShareToAlbumBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: false only borrows root's layout
        // params, and true also adds the inflated views to root.
        return (DynamicShareToAlbumBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_dynamic_share_to_album_memories, root, attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: DynamicShareToAlbumBinding binding = DynamicShareToAlbumBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static DynamicShareToAlbumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DynamicShareToAlbumBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, layout_ attributes on the layout's root element are not resolved. false
        // is the only attach value that makes sense without a parent.
        return (DynamicShareToAlbumBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_dynamic_share_to_album_memories, null, false, bindingComponent);
    }
    // endregion

}
