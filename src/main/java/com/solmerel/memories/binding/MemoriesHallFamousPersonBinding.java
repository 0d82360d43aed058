/*
 * Holds typed references to the views of the activity_memories_hall_famous_person layout. These
 * are a button, an image, an overlay view, a frame, a MagicIndicator, a ViewPager and a nested
 * binding object for a header. It has no bindable view model. Instances come from bind on an
 * existing root or from inflate. Each of these forwards, with
 * DataBindingUtil.getDefaultComponent(), to a deprecated overload that calls the ViewDataBinding
 * static helper with the layout id and casts the result.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * MemoriesHallFamousPerson 数据绑定类 (activity_memories_hall_famous_person.xml)
 * 
 * 提供对布局中 View 的直接访问。
 */
public abstract class MemoriesHallFamousPersonBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final AppCompatButton actionButton;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final View overlayView;
    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;
    /**
     * tabIndicator comes from the MagicIndicator library. Nothing here configures it or connects
     * it to pager, so callers must do both.
     */
    @androidx.annotation.NonNull
    public final MagicIndicator tabIndicator;
    /**
     * headerBinding is a binding object of its own type rather than a View, so the header's views
     * are reached through its fields.
     */
    @androidx.annotation.NonNull
    public final CustomSearchLayoutBinding headerBinding;
    /**
     * A ViewPager shows no pages until the caller sets an adapter, and nothing here does so.
     */
    @androidx.annotation.NonNull
    public final ViewPager pager;
    // endregion

    // region Constructor - 构造函数
    protected MemoriesHallFamousPersonBinding(Object bindingComponent, View root, int localFieldCount,
                                          AppCompatButton actionButton,
                                          ImageView avatarImage,
                                          View overlayView,
                                          FrameLayout contentFrame,
                                          MagicIndicator tabIndicator,
                                          CustomSearchLayoutBinding headerBinding,
                                          ViewPager pager) {
        // super must come first. Each of the seven final fields is then assigned once from
        // positional parameters, so the subclass must keep the declared order, especially for the
        // two plain View-compatible slots.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.overlayView = overlayView;
        this.contentFrame = contentFrame;
        this.tabIndicator = tabIndicator;
        this.headerBinding = headerBinding;
        this.pager = pager;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: MemoriesHallFamousPersonBinding binding = MemoriesHallFamousPersonBinding.bind(view);
     */
    public static MemoriesHallFamousPersonBinding bind(@androidx.annotation.NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemoriesHallFamousPersonBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                                    @androidx.annotation.Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for
        // R.layout.activity_memories_hall_famous_person is a MemoriesHallFamousPersonBinding.
        // Otherwise a ClassCastException is thrown.
        return (MemoriesHallFamousPersonBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.activity_memories_hall_famous_person);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: MemoriesHallFamousPersonBinding binding = MemoriesHallFamousPersonBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static MemoriesHallFamousPersonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MemoriesHallFamousPersonBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: false borrows only root's layout
        // params, and true also adds the views to root.
        return (MemoriesHallFamousPersonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_memories_hall_famous_person, root, attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: MemoriesHallFamousPersonBinding binding = MemoriesHallFamousPersonBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static MemoriesHallFamousPersonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MemoriesHallFamousPersonBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // Without a parent, root-level layout_ attributes are not resolved. The caller must give
        // the root view suitable params when placing it.
        return (MemoriesHallFamousPersonBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_memories_hall_famous_person, null, false, bindingComponent);
    }
    // endregion

}
