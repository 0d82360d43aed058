package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.ui.main.viewmodel.LoginViewModel;

/**
 * Sign-in screen that the splash screen, the settings' log-out and an expired session open.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
