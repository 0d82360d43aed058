/*
 * Abstract data binding for the activity_codelogin layout, carrying one bindable variable, a
 * CodeLoginViewModel, alongside final references to the layout's views. A subclass fills the views
 * through the protected constructor and implements setViewModel; getViewModel only reads back the
 * stored field. The static factories either inflate R.layout.activity_codelogin through
 * ViewDataBinding.inflateInternal or attach to an existing view through ViewDataBinding.bind. They
 * use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
    /**
     * Backing field for the bindable view model; getViewModel returns it unchanged, so it reads
     * null before any value is stored.
     */
    @androidx.databinding.Bindable
    protected CodeLoginViewModel mViewModel;
    /**
     * clRoot and clContent are both ConstraintLayout references from the inflated layout; like
     * every view field here, they are final and assigned only in the constructor.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    /**
     * The three EditText fields are distinct views; nothing in this class links them to each other
     * or to the view model.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText etPhone;
    @androidx.annotation.NonNull
    public final android.widget.EditText etCode;
    @androidx.annotation.NonNull
    public final android.widget.EditText etPassword;
    @androidx.annotation.NonNull
    public final android.view.View viewDivider;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClear;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivEye;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbAgree;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLogin;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRegister;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvForgot;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSendCode;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAgreement;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrivacy;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvError;
    /**
     * viewLine1 to viewLine4, like viewDivider, are plain View references with no behaviour of
     * their own in this class.
     */
    @androidx.annotation.NonNull
    public final android.view.View viewLine1;
    @androidx.annotation.NonNull
    public final android.view.View viewLine2;
    @androidx.annotation.NonNull
    public final android.view.View viewLine3;
    @androidx.annotation.NonNull
    public final android.view.View viewLine4;

    /**
     * Twenty-three views follow the three framework arguments and are copied to the fields of the
     * same name. Many of them share a type, so swapping two TextView arguments still compiles but
     * wires the wrong view into a field.
     */
    protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.EditText etPhone
        , android.widget.EditText etCode, android.widget.EditText etPassword, android.view.View viewDivider
        , android.widget.ImageView ivClear, android.widget.ImageView ivEye, androidx.appcompat.widget.AppCompatCheckBox cbAgree
        , android.widget.TextView tvLogin, android.widget.TextView tvRegister, android.widget.TextView tvForgot
        , android.widget.TextView tvSendCode, android.widget.TextView tvAgreement, android.widget.TextView tvPrivacy
        , android.widget.TextView tvTitle, android.widget.TextView tvSubtitle, android.widget.TextView tvHint
        , android.widget.TextView tvError, android.view.View viewLine1, android.view.View viewLine2
        , android.view.View viewLine3, android.view.View viewLine4) {
        // super has to run first; it receives the component, root and local field count before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clContent = clContent;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.viewDivider = viewDivider;
        this.ivClear = ivClear;
        this.ivEye = ivEye;
        this.cbAgree = cbAgree;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvForgot = tvForgot;
        this.tvSendCode = tvSendCode;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }
    /**
     * This is abstract, so whether setting the view model triggers a rebind is decided by the
     * subclass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable CodeLoginViewModel ViewModel);
    @androidx.annotation.Nullable
    public CodeLoginViewModel getViewModel() {
        return mViewModel;
    }

    // 静态创建方法
    @androidx.annotation.NonNull
    public static ActivityCodeLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument overload, which passes null and
        // false for root and attachToRoot.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityCodeLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and supplies the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityCodeLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Cast from ViewDataBinding; it only succeeds if the binding made for
        // R.layout.activity_codelogin is this type or a subclass of it.
        return (ActivityCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, com.solmerel.memories.R.layout.activity_codelogin, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityCodeLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, com.solmerel.memories.R.layout.activity_codelogin, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_codelogin rather than inflating a new one.
     */
    public static ActivityCodeLoginBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeLoginBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The argument order changes here: ViewDataBinding.bind takes the component first, then
        // the view and the layout id.
        return (ActivityCodeLoginBinding) ViewDataBinding.bind(bindingComponent, view, com.solmerel.memories.R.layout.activity_codelogin);
    }

}
