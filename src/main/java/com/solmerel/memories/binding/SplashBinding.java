/*
 * Binds the activity_splash layout: a root RelativeLayout, a Banner and a skip label. A single
 * @Bindable variable, typed as the base BaseViewModelMVVM, is set through an abstract setter that
 * the concrete subclass implements, and it is read through getViewModel. Creation goes through the
 * static bind and inflate overloads, which use DataBindingUtil's default component when none is
 * passed.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.youth.banner.Banner;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Banner banner;
    /**
     * Observable from the layout and typed as the base view model class, so any subclass of it can
     * be supplied. It is null until set.
     */
    @Bindable
    protected BaseViewModelMVVM viewModel;
    @NonNull
    public final TextView skipText;

    /**
     * Only the three views are taken here, and the view model is assigned later through
     * setViewModel.
     */
    protected SplashBinding(Object obj, View view, int i, RelativeLayout rootLayout, Banner banner, TextView skipText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.skipText = skipText;
    }

    /**
     * The concrete subclass implements storing and rebinding, and passing null clears the view
     * model.
     */
    public abstract void setViewModel(@Nullable BaseViewModelMVVM viewModel);

    @Nullable
    public BaseViewModelMVVM getViewModel() {
        return this.viewModel;
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only for views that came from activity_splash.
        return (SplashBinding) ViewDataBinding.bind(obj, view, R.layout.activity_splash);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object obj) {
        // Calls the inherited inflateInternal without qualifying it, which works because this
        // class extends ViewDataBinding.
        return inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with a null parent and false for attaching, so the root comes back standalone.
        return inflateInternal(inflater, R.layout.activity_splash, null, false, obj);
    }
}
