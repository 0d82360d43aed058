package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.ui.main.viewmodel.LoginViewModel;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in screen that the splash screen, the settings' log-out and an expired session open. It
 * offers signing in with another phone number (SMS code), with a password, with the carrier's
 * one-click sign-in and with WeChat; each needs the agreement box ticked first.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.tvLink.setOnClickListener(v -> open(CodeLoginActivity.class));
        binding.tvCountdown.setOnClickListener(v -> open(CodeLoginActivity.class));
        binding.tvRegister.setOnClickListener(v -> open(LoginByPswActivity.class));
        binding.tvCode.setOnClickListener(v -> {
            if (agreed()) {
                // The carrier's one-click sign-in SDK is not part of this build.
                ToastUtils2.showShort(getString(R.string.login_one_click_unavailable));
            }
        });
        binding.ivClose.setOnClickListener(v -> {
            if (agreed()) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils2.showShort(getString(R.string.login_wechat_unavailable));
                }
            }
        });
        binding.tvPhone.setOnClickListener(v -> openPage("https://site.example/user_agreement.html"));
        binding.tvForget.setOnClickListener(v -> openPage("https://www.site.example/privacy_android.html"));
    }

    private boolean agreed() {
        if (!binding.cbRemember.isChecked()) {
            ToastUtils2.showShort(getString(R.string.login_agree_first));
            return false;
        }
        return true;
    }

    private void open(Class<?> page) {
        if (agreed()) {
            startActivity(new Intent(this, page));
        }
    }

    private void openPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
