/*
 * Logs in with an SMS code that is requested behind an image captcha. The captcha image is loaded
 * with the current millisecond time as its uuid, and that same value is sent with sendVerifyCode,
 * so tapping the image fetches a new captcha and also changes what the next request sends. A
 * non-null login result stores author status, user id and token in preferences, then opens the tab
 * page and closes this one.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.binding.ActivityCodeLoginBinding;
import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.RetrofitClient;

public class CodeLoginActivity extends BaseActivity<ActivityCodeLoginBinding, CodeLoginViewModel> {

    /**
     * The uuid of the captcha on screen; it stays 0 until refreshCaptcha runs in initView.
     */
    private long captchaTimestamp;

    private void onSendSmsClick(View v) {
        viewModel.sendVerifyCode("" + captchaTimestamp);
    }

    private void onLoginByCodeClick(View v) {
        viewModel.loginWithCode();
    }

    private void onLoginSuccess(LoginBean info) {
        // A null result is ignored and the page stays open.
        if (info != null) {
            PreferencesUtils.putBoolean2(context, "is_author", info.user.authorStatus);
            PreferencesUtils.putString2(context, "userid", info.user.userId + "");
            PreferencesUtils.putString2(context, "token", info.token);
            startActivity(TabBarActivity.class);
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding.tvTitle.setOnClickListener(v -> onSendSmsClick(v));
        binding.tvLogin.setOnClickListener(v -> onLoginByCodeClick(v));

        viewModel.loginResult.observe(this, result -> onLoginSuccess(result));
        binding.ivClear.setOnClickListener(v -> onCaptchaClick(v));

        // Loads the first captcha so a timestamp exists before any code can be sent.
        refreshCaptcha();
    }

    private void onCaptchaClick(View v) {
        refreshCaptcha();
    }

    private void refreshCaptcha() {
        captchaTimestamp = System.currentTimeMillis();
        Glide.with(this).load(RetrofitClient.DEFAULT_BASE_URL + "api/sms/captcha.jpg?uuid=" + captchaTimestamp).into(binding.ivClear);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_codelogin;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
