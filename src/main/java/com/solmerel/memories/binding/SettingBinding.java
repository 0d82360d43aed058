/*
 * Holds typed references to the views of the activity_setting layout. These are a version
 * TextView, eight CustomHorizontalItemView rows and five plain View dividers. It has no bindable
 * view model. Instances come from bind on an existing root or from inflate. Each public method
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls the
 * ViewDataBinding static helper with the layout id and casts the result. The concrete subclass
 * supplies all fourteen views through the protected constructor, in the order the fields are
 * declared.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomHorizontalItemView;

/**
 * Setting 数据绑定类 (activity_setting.xml)
 * 
 * 提供对布局中 View 的直接访问。
 */
public abstract class SettingBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final TextView versionText;
    /**
     * The eight item fields all share the type CustomHorizontalItemView. The compiler cannot catch
     * a mix-up between them, so the position of each argument in the constructor alone decides
     * which row a field points at.
     */
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView accountItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView notificationItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView privacyItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView cacheItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView languageItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView feedbackItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView updateItem;
    @androidx.annotation.NonNull
    public final CustomHorizontalItemView logoutItem;
    /**
     * divider1 to divider5 are plain View references. Nothing here changes them, so callers can
     * use them to adjust visibility or spacing.
     */
    @androidx.annotation.NonNull
    public final View divider1;
    @androidx.annotation.NonNull
    public final View divider2;
    @androidx.annotation.NonNull
    public final View divider3;
    @androidx.annotation.NonNull
    public final View divider4;
    @androidx.annotation.NonNull
    public final View divider5;
    // endregion

    // region Constructor - 构造函数
    protected SettingBinding(Object bindingComponent, View root, int localFieldCount,
                                          TextView versionText,
                                          CustomHorizontalItemView accountItem,
                                          CustomHorizontalItemView notificationItem,
                                          CustomHorizontalItemView privacyItem,
                                          CustomHorizontalItemView cacheItem,
                                          CustomHorizontalItemView languageItem,
                                          CustomHorizontalItemView feedbackItem,
                                          CustomHorizontalItemView updateItem,
                                          CustomHorizontalItemView logoutItem,
                                          View divider1,
                                          View divider2,
                                          View divider3,
                                          View divider4,
                                          View divider5) {
        // super runs first, as Java requires, and passes localFieldCount through unchanged.
        super(bindingComponent, root, localFieldCount);
        // Each of the fourteen final fields is assigned once from the parameter with the same
        // name. Swapping two item or divider arguments in a subclass would compile and silently
        // bind the wrong row.
        this.versionText = versionText;
        this.accountItem = accountItem;
        this.notificationItem = notificationItem;
        this.privacyItem = privacyItem;
        this.cacheItem = cacheItem;
        this.languageItem = languageItem;
        this.feedbackItem = feedbackItem;
        this.updateItem = updateItem;
        this.logoutItem = logoutItem;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: SettingBinding binding = SettingBinding.bind(view);
     */
    public static SettingBinding bind(@androidx.annotation.NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                   @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind creates the binding for R.layout.activity_setting on root. The cast
        // throws ClassCastException if the result is not a SettingBinding.
        return (SettingBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_setting);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: SettingBinding binding = SettingBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: false only borrows root's layout
        // params, and true also adds the inflated views to root.
        return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root,
                attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: SettingBinding binding = SettingBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SettingBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent, layout_ attributes on the layout's root element are not resolved, and
        // false is the only attach value possible.
        return (SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null,
                false, bindingComponent);
    }
    // endregion

}
