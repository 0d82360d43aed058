/*
 * Routes the sign-in screen's clicks to the other sign-in screens, the carrier and WeChat SDKs,
 * and LoginViewModel. initView sets the listeners, initData starts the config and service-status
 * loads, and initViewObservable subscribes to their results. Every successful sign-in ends in
 * signedIn, which stores the session and replaces this screen with TabBarActivity. Apart from the
 * two web pages, each action first passes agreed().
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.carrier.CarrierLogin;
import com.solmerel.memories.ui.main.viewmodel.LoginViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.wxapi.WXEntryActivity;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in screen that the splash screen, the settings' log-out and an expired session open. It
 * offers signing in with another phone number (SMS code), with a password, with the carrier's
 * one-click sign-in and with WeChat; each needs the agreement box ticked first. WeChat hands its
 * code back through WXEntryActivity; a WeChat user without a bound phone binds one on
 * ChangeBindPhoneActivity. The service status's text replaces the service line under one-click.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public void initView() {
        super.initView();
        // tvLink and tvCountdown open the SMS sign-in and tvRegister opens the password sign-in;
        // each goes through agreed() first.
        binding.tvLink.setOnClickListener(v -> open(CodeLoginActivity.class));
        binding.tvCountdown.setOnClickListener(v -> open(CodeLoginActivity.class));
        binding.tvRegister.setOnClickListener(v -> open(LoginByPswActivity.class));
        binding.tvCode.setOnClickListener(v -> {
            if (agreed()) {
                CarrierLogin.getToken(this, token -> {
                    // A null token from CarrierLogin means one-click sign-in is not possible here;
                    // only a real token reaches the view model.
                    if (token == null) {
                        ToastUtils2.showShort(getString(R.string.login_one_click_unavailable));
                    } else {
                        viewModel.loginByToken(token);
                    }
                });
            }
        });
        binding.ivClose.setOnClickListener(v -> {
            if (agreed()) {
                // The request is sent only when WeChat is installed; its code comes back later
                // through WXEntryActivity on LiveEventBus.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils2.showShort(getString(R.string.login_wechat_unavailable));
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    wxApi.sendReq(req);
                }
            }
        });
        // The two web pages open without the agreement check.
        binding.tvPhone.setOnClickListener(v -> openPage("https://site.example/user_agreement.html"));
        binding.tvForget.setOnClickListener(v -> openPage("https://www.site.example/privacy_android.html"));
    }

    @Override
    public void initData() {
        super.initData();
        // Both loads start on every creation; the observer below shows the service status.
        viewModel.loadBusinessConfig();
        viewModel.loadServiceStatus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.serviceStatusData.observe(this, status -> {
            // A null or empty status text leaves the line as the layout set it.
            if (status != null && !TextUtils.isEmpty(status.content)) {
                binding.tvTitle.setText(status.content);
            }
        });
        viewModel.tokenLoginData.observe(this, this::signedIn);
        LiveEventBus.get(WXEntryActivity.LOGIN_CODE, String.class)
                // registerAccount hands its third argument on as the body's "code".
                .observe(this, code -> viewModel.registerAccount(null, null, code, null, null));
        viewModel.loginResultData.observe(this, result -> {
            // Only an explicit false goes to phone binding; a null bindStatus is treated as bound
            // and signs in.
            if (Boolean.FALSE.equals(result.bindStatus)) {
                // A new WeChat user binds a phone first.
                Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
                intent.putExtra("loginByWXFirstInfo", result);
                startActivity(intent);
            } else {
                signedIn(result);
            }
        });
    }

    /** Stores the session as the SMS sign-in does and opens the tab screen. */
    private void signedIn(LoginBean info) {
        // Same keys and order as LoginByPswActivity; userId is turned into a string before it is
        // stored.
        PreferencesUtils.putBoolean2(context, "is_author", info.user.authorStatus);
        PreferencesUtils.putString2(context, "userid", info.user.userId + "");
        PreferencesUtils.putString2(context, "token", info.token);
        startActivity(TabBarActivity.class);
        // Finishing removes the sign-in screen so Back does not return to it.
        finish();
    }

    private boolean agreed() {
        // Returns false with a toast when the box is not ticked; callers then do nothing more.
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
