/*
 * Two-way binds a login form: an account EditText to the view model's phone field and a password
 * EditText to its loginCode field. executeBindings reads the fields, registers listeners on them
 * under local ids 0 and 1, and writes their values into the inputs. The inverse listeners work the
 * other way and copy typed text back into the same fields. A field change reaches onFieldChange,
 * sets a dirty bit and triggers a rebind, so each direction feeds the other; the adapter's setText
 * leaves a view alone when its text already matches, which ends the round trip.
 */
package com.solmerel.memories.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CodeLoginBinding extends LoginByPswBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    private androidx.databinding.InverseBindingListener mAccountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phone.get()
            String loginViewModelPhoneGet = TextViewBindingAdapter.getTextString(accountInput);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phone != null
            boolean loginViewModelPhoneJavaLangObjectNull = false;
            // loginViewModel.phone
            androidx.databinding.ObservableField<java.lang.String> loginViewModelPhone = null;
            // loginViewModel
            com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel loginViewModel = CodeLoginBinding.this.loginViewModel;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelPhone = loginViewModel.phone;

                loginViewModelPhoneJavaLangObjectNull = (loginViewModelPhone) != (null);
                if (loginViewModelPhoneJavaLangObjectNull) {

                    loginViewModelPhone.set(((String) (loginViewModelPhoneGet)));
                }
            }
        }
    };
    /**
     * Same as the account listener, but for the password input and loginCode.
     */
    private androidx.databinding.InverseBindingListener mPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.loginCode.get()
            String loginViewModelLoginCodeGet = TextViewBindingAdapter.getTextString(passwordInput);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.loginCode
            androidx.databinding.ObservableField<java.lang.String> loginViewModelLoginCode = null;
            // loginViewModel.loginCode != null
            boolean loginViewModelLoginCodeJavaLangObjectNull = false;
            // loginViewModel
            com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel loginViewModel = CodeLoginBinding.this.loginViewModel;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelLoginCode = loginViewModel.loginCode;

                loginViewModelLoginCodeJavaLangObjectNull = (loginViewModelLoginCode) != (null);
                if (loginViewModelLoginCodeJavaLangObjectNull) {

                    loginViewModelLoginCode.set(((String) (loginViewModelLoginCodeGet)));
                }
            }
        }
    };
    // dirty bits: 0x1 phone, 0x2 loginCode, 0x4 loginViewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title view and mLogin are found by id; slots 1 and 2, the two inputs, carry
        // binding expressions and are located through their layout tags instead.
        sViewsWithIds.put(com.solmerel.memories.R.id.iclTopTitle, 3);
        sViewsWithIds.put(com.solmerel.memories.R.id.mLogin, 4);
    }
    public CodeLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CodeLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two local observable slots, matching the ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that were used to locate the inputs during mapping.
        accountInput.setTag(null);
        passwordInput.setTag(null);
        // initialize components
        mRoot = (android.widget.LinearLayout) bindings[0]; 
        mRoot.setTag(null);
        setRootTag( root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 makes the next executeBindings refresh both inputs and install the
            // text watchers, which happens only under this bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one this binding accepts; any other id returns false and
        // leaves state untouched.
        if (16 == variableId) {
            setLoginViewModel((com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setLoginViewModel(@Nullable com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel LoginViewModel) {
        this.loginViewModel = LoginViewModel;
        synchronized (this) {
            // Marks the view model as changed, so the next pass rereads both fields and moves its
            // registrations to the new view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from updateRegistration below: 0 is the phone field and 1 the loginCode
        // field. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAccount((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelPassword((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAccount(androidx.databinding.ObservableField<String> ModelAccount, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<String> ModelPassword, int fieldId) {
        // Only whole-object notifications (field id 0) mark loginCode dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountViewModelAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> accountViewModelAccount = null;
        java.lang.String passwordViewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> passwordViewModelPassword = null;
        @Nullable com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel loginViewModel = CodeLoginBinding.this.loginViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers phone, view model or all. For example, a password edit sets only 0x2, and
            // 0x2 & 0xd is 0, so the account input is neither reread nor rewritten. A new view
            // model sets 0x4, which passes both this test and the 0xe test below.
            if ((dirtyFlags & 0xdL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.phone
                    accountViewModelAccount = loginViewModel.phone;
                }
                // Runs even when the view model is null, so a null argument drops the listener on
                // the previous phone field.
                updateRegistration(0, accountViewModelAccount);
                if (accountViewModelAccount != null) {
                    // read loginViewModel.phone.get()
                    accountViewModelAccountGet = accountViewModelAccount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.loginCode
                    passwordViewModelPassword = loginViewModel.loginCode;
                }
                updateRegistration(1, passwordViewModelPassword);
                if (passwordViewModelPassword != null) {
                    // read loginViewModel.loginCode.get()
                    passwordViewModelPasswordGet = passwordViewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value passed here is null when the view model or its phone field is null.
            TextViewBindingAdapter.setText(this.accountInput, accountViewModelAccountGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full invalidation, normally the first pass after the
            // constructor, so ordinary field changes do not attach them again.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, mAccountListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPasswordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordViewModelPasswordGet);
        }
    }
}
