/*
 * Gives typed access to the views of the activity_cemetery_dietang_home layout, on top of the data
 * binding library's ViewDataBinding. A subclass passes the view references through the protected
 * constructor, which keeps them in public final fields. Callers get an instance in one of two
 * ways: inflate builds the layout, and bind wraps a root that is already inflated. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which pass the layout ID to the library.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.widget.CustomCemeteryThemeView;

public abstract class ActivityCemeteryHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final CustomCemeteryThemeView themeView;

    @NonNull
    public final TextView titleView;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps each view
     * argument as given.
     */
    protected ActivityCemeteryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout, ImageView imageView1, ImageView imageView2
            , ImageView imageView3, ImageView imageView4, ImageView imageView5
            , RelativeLayout relativeLayout, CustomCemeteryThemeView themeView
            , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.relativeLayout = relativeLayout;
        this.themeView = themeView;
        this.titleView = titleView;
    }

    /**
     * Wraps a view that is already the root of activity_cemetery_dietang_home, using the default
     * binding component.
     */
    public static ActivityCemeteryHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCemeteryHomeBinding bind(@NonNull View view
            , @Nullable Object bindingComponent) {
        // The cast holds only if the library returns a binding of this type for this layout ID.
        return (ActivityCemeteryHomeBinding) ViewDataBinding.bind(bindingComponent, view
                , R.layout.activity_cemetery_dietang_home);
    }

    @NonNull
    public static ActivityCemeteryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCemeteryHomeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and
        // when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCemeteryHomeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        return (ActivityCemeteryHomeBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_cemetery_dietang_home
                , root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCemeteryHomeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any ViewGroup.
        return (ActivityCemeteryHomeBinding) ViewDataBinding.inflateInternal(inflater
                , R.layout.activity_cemetery_dietang_home, null, false, bindingComponent);
    }
}
