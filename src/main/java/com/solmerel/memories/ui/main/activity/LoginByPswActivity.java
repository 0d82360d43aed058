/*
 * Password sign-in screen whose hint text calls the view model's quickLogin; a non-null result is
 * saved as the session and TabBarActivity replaces this screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.binding.LoginByPswBinding;
import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

/**
 * Password sign-in (account or phone number and password), opened from LoginActivity. The
 * fields are bound two-way to CodeLoginViewModel.phone and loginCode.
 */
public class LoginByPswActivity extends BaseActivity<LoginByPswBinding, CodeLoginViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.hintText.setOnClickListener(v -> viewModel.quickLogin());
        // Observed with this activity as owner, so results stop arriving once it is destroyed.
        viewModel.quickLoginResult.observe(this, this::onLoginSuccess);
    }

    private void onLoginSuccess(LoginBean info) {
        // A null result leaves the screen open with nothing stored.
        if (info != null) {
            PreferencesUtils.putBoolean2(context, "is_author", info.user.authorStatus);
            PreferencesUtils.putString2(context, "userid", info.user.userId + "");
            PreferencesUtils.putString2(context, "token", info.token);
            // The keys match LoginActivity's, so both screens leave the same session behind.
            startActivity(TabBarActivity.class);
            finish();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login_by_psw;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
