/*
 * Holds a typed reference to the single Button in the activity_publish_succes layout and offers
 * the usual ways to obtain it. bind wraps an already inflated root, while the two inflate methods
 * build the layout first. Each public method forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which calls the ViewDataBinding static helper with the layout id and casts
 * the result to this type.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;

/**
 * PublishSuccess 数据绑定类 (activity_publish_succes.xml)
 * 
 * 提供对布局中 View 的直接访问。
 */
public abstract class PublishSuccessBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final Button confirmButton;
    // endregion

    // region Constructor - 构造函数
    protected PublishSuccessBinding(Object bindingComponent, View root, int localFieldCount,
                                          Button confirmButton) {
        // super runs first, as Java requires, and then the one final field is assigned exactly
        // once.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: PublishSuccessBinding binding = PublishSuccessBinding.bind(view);
     */
    public static PublishSuccessBinding bind(@androidx.annotation.NonNull View root) {
        // The default component is null unless the app has registered one through
        // DataBindingUtil.setDefaultComponent.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublishSuccessBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                          @androidx.annotation.Nullable Object bindingComponent) {
        // The layout id must name the same resource this binding is for. If the object created for
        // it is not a PublishSuccessBinding, the cast throws ClassCastException.
        return (PublishSuccessBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_publish_succes);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: PublishSuccessBinding binding = PublishSuccessBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static PublishSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as in LayoutInflater.inflate. With false, the views are
        // built but not added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublishSuccessBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        return (PublishSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_succes, root,
                attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: PublishSuccessBinding binding = PublishSuccessBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static PublishSuccessBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so layout_ attributes on the layout's root element are not resolved
        // until the view is placed.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PublishSuccessBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // null and false go together because a view cannot be attached to a parent that does not
        // exist.
        return (PublishSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_succes, null,
                false, bindingComponent);
    }
    // endregion

}
