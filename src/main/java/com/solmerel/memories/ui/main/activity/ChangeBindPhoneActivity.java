/*
 * Binds or changes the account's phone number using an SMS code that is guarded by an image
 * captcha. initData picks the mode from the "loginByWXFirstInfo" extra. With no extra, or with a
 * bound account, the phone field is shown and bindPhone is called; otherwise the field is hidden
 * and changeBindPhone is sent with the extra's access token and open id. Each captcha image is
 * requested with the current millisecond time as its uuid, and the same value goes with the code
 * request. Two observers react to the view model: a bound phone closes the page and broadcasts the
 * number, and a change-bind login stores the credentials and opens the tab page.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.binding.ActivityChangeBindPhoneBinding;
import com.solmerel.memories.ui.main.viewmodel.ChangeBindPhoneViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.RetrofitClient;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ChangeBindPhoneActivity extends BaseActivity<ActivityChangeBindPhoneBinding, ChangeBindPhoneViewModel> {
    private boolean isBindMode;
    private LoginBean loginInfo;
    private String infoNumber;
    /**
     * Time of the last captcha request; it is sent as the uuid that pairs a code request with the
     * image on screen.
     */
    private long captchaTimestamp;

    @Override
    public void initData() {
        super.initData();

        loginInfo = (LoginBean) getIntent().getSerializableExtra("loginByWXFirstInfo");
        // A null extra or bindStatus true selects bind mode with the "确定修改" label; an unbound
        // account selects change mode.
        if (loginInfo == null || loginInfo.bindStatus) {
            binding.phoneLayout.setVisibility(View.VISIBLE);
            bindClickListeners();
            binding.sendCodeText.setText("确定修改");
            isBindMode = true;
        } else {
            binding.phoneLayout.setVisibility(View.GONE);
            binding.sendCodeText.setText("确定");
            bindClickListeners();
            isBindMode = false;
        }
        infoNumber = getIntent().getStringExtra("infoNumber");

        // The infoNumber extra becomes the view model's title field.
        viewModel.title.set(infoNumber);

        // Loads the first captcha so captchaTimestamp is set before any code can be sent.
        refreshCaptcha();
    }

    @Override
    public void initView() {
        super.initView();

        viewModel.boundPhone.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                finish();
                // Posted after finish(), which only schedules the close, so subscribers to
                // "NOTIFO_CHANGE_BIND_PHONE" still receive the new number.
                LiveEventBus.get("NOTIFO_CHANGE_BIND_PHONE")
                        .post(phone);
            }
        });
        viewModel.changeBindResult.observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean result) {

                // Stores the user id and token before opening TabBarActivity.
                PreferencesUtils.putString2(context,"userid",result.user.userId+"");
                PreferencesUtils.putString2(context,"token",result.token);
                startActivity(TabBarActivity.class);
                finish();
                // Uses the stored registerId when it is not empty and otherwise JPush's own
                // registration id, then passes it to unbindPhone.
                final String pushRegisterId = TextUtils.isEmpty(PreferencesUtils.getString2(ChangeBindPhoneActivity.this,"registerId"))?JPushInterface.getRegistrationID(ChangeBindPhoneActivity.this):PreferencesUtils.getString2(ChangeBindPhoneActivity.this,"registerId");
                viewModel.unbindPhone(pushRegisterId);
            }
        });
    }
    @Override
    public int getVariableId() {
        return 12;
    }
    private void bindClickListeners() {
        binding.sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In change mode loginInfo is non-null, because initData only takes that branch
                // when the extra was present.
                if (isBindMode)
                    viewModel.bindPhone();
                else
                    viewModel.changeBindPhone(loginInfo.accessToken, "", loginInfo.openId);
            }
        });

        // clearImage shows the captcha, and tapping it loads a new one.
        binding.clearImage.setOnClickListener(v -> onCaptchaClick(v));
        binding.tipText.setOnClickListener(v -> onSendCodeClick(v));
    }

    private void onCaptchaClick(View v) {
        refreshCaptcha();
    }

    private void onSendCodeClick(View v) {
        if (isBindMode) {
            viewModel.sendBindCode("" + captchaTimestamp);
        } else {
            viewModel.sendChangeCode("" + captchaTimestamp);
        }
    }

    private void refreshCaptcha() {
        // A fresh timestamp on each refresh means the uuid sent afterwards is always the one for
        // the image currently shown.
        captchaTimestamp = System.currentTimeMillis();
        Glide.with(this).load(RetrofitClient.DEFAULT_BASE_URL + "api/sms/captcha.jpg?uuid=" + captchaTimestamp).into(binding.clearImage);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected String getTitleText() {
        return "更改绑定手机号码";
    }
}
