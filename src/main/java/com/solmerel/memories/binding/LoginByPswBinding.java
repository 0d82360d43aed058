/*
 * Holds typed references to the views of the activity_login_by_psw layout: a background view, a
 * hint text and two EditText inputs. It also has a bindable CodeLoginViewModel slot named
 * loginViewModel. Instances come from bind or inflate, both of which reach the ViewDataBinding
 * static helpers with the layout id through a deprecated overload that carries
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views through the
 * constructor and implements setLoginViewModel. getLoginViewModel reads back the field that
 * subclass fills.
 */
package com.solmerel.memories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;

/**
 * LoginByPsw 数据绑定类 (activity_login_by_psw.xml)
 * 
 * 提供对布局中 View 的直接访问，并可绑定 CodeLoginViewModel。
 */
public abstract class LoginByPswBinding extends ViewDataBinding {

    // region Views - 布局中的 View 引用
    @androidx.annotation.NonNull
    public final View backgroundView;

    @androidx.annotation.NonNull
    public final TextView hintText;

    /**
     * accountInput and passwordInput share the type EditText. Their order in the constructor
     * decides which field points at which input.
     */
    @androidx.annotation.NonNull
    public final EditText accountInput;

    @androidx.annotation.NonNull
    public final EditText passwordInput;

    // endregion

    // region Bindings - 数据绑定
    @androidx.databinding.Bindable
    protected CodeLoginViewModel loginViewModel;
    // endregion

    // region Constructor - 构造函数
    protected LoginByPswBinding(Object bindingComponent, View root, int localFieldCount,
                                    View backgroundView,
                                    TextView hintText,
                                    EditText accountInput,
                                    EditText passwordInput) {
        // super runs first, as Java requires. The four assignments then take positional parameters
        // in the declared order, so a subclass passing the two EditText views in swapped order
        // would compile but read the account from the password box.
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.hintText = hintText;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
    }
    // endregion

    // region Bind Methods - 静态绑定方法
    /**
     * 通过布局 View 绑定
     * 用法: LoginByPswBinding binding = LoginByPswBinding.bind(view);
     */
    public static LoginByPswBinding bind(@androidx.annotation.NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginByPswBinding bindWithComponent(@androidx.annotation.NonNull View root,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // ViewDataBinding.bind creates the binding for R.layout.activity_login_by_psw on root. The
        // cast throws ClassCastException if the result is not a LoginByPswBinding.
        return (LoginByPswBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_login_by_psw);
    }
    // endregion

    // region Inflate Methods - 静态 Inflate 方法
    /**
     * 通过 LayoutInflater 与 ViewGroup 绑定
     * 用法: LoginByPswBinding binding = LoginByPswBinding.inflate(
     *          inflater, parent, false);
     */
    @androidx.annotation.NonNull
    public static LoginByPswBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginByPswBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate. Only with true are the
        // inflated views added to root.
        return (LoginByPswBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_by_psw, root,
                attachToRoot, bindingComponent);
    }

    /**
     * 通过 LayoutInflater 绑定（不指定根布局）
     * 用法: LoginByPswBinding binding = LoginByPswBinding.inflate(
     *          LayoutInflater.from(context));
     */
    @androidx.annotation.NonNull
    public static LoginByPswBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LoginByPswBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable Object bindingComponent) {
        // No parent is given, so root-level layout_ attributes are not resolved, and attaching is
        // not possible.
        return (LoginByPswBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_by_psw, null,
                false, bindingComponent);
    }
    // endregion

    // region Getters - 公共 Getter 方法
    @androidx.annotation.Nullable
    public CodeLoginViewModel getLoginViewModel() {
        // The field starts as null by Java's default and changes only when subclass code such as
        // setLoginViewModel stores a value. Callers must handle null until the login view model is
        // set.
        return loginViewModel;
    }
    // endregion

    // region Setters - 抽象 Setter 方法
    public abstract void setLoginViewModel(@androidx.annotation.Nullable CodeLoginViewModel loginViewModel);
    // endregion

}
