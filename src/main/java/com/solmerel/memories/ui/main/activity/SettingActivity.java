/*
 * Settings screen that sends each row to another page or a web view, shows the bound phone number,
 * and runs logout. The number arrives in the "infoNumber" extra, and the displayed value is
 * refreshed from the NOTIFO_CHANGE_BIND_PHONE event bus channel. A click on versionText opens a
 * confirmation dialog; confirming calls logoutUser on the view model. When bindResult then emits
 * true, the activity logs out of the IM SDK, posts a loginout event, clears the stored user id and
 * token, starts LoginActivity and finishes every activity.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.SettingBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.viewmodel.CodeLoginViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.base.AppManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingBinding, CodeLoginViewModel> {


    /**
     * Bound phone number from the launching intent; it is passed on to ChangeBindPhoneActivity,
     * and the event bus observer never updates it.
     */
    private String infoNumber;

    @Override
    protected String getTitleText() {
        return "\u8bbe\u7f6e";
    }


    @Override
    public void initData() {
        super.initData();
        infoNumber = getIntent().getStringExtra("infoNumber");
        // The row shows the number as it came in the intent until a rebind event replaces the
        // text.
        binding.notificationItem.setRightContent(infoNumber);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The handler decides the target: notificationItem opens phone rebinding, feedbackItem
        // message reminders, accountItem the about page, cacheItem help, and versionText the
        // logout dialog.
        binding.notificationItem.setOnClickListener(this::onChangeBindPhoneClick);
        binding.feedbackItem.setOnClickListener(this::onMessageRemindClick);
        binding.accountItem.setOnClickListener(this::onAboutClick);
        binding.cacheItem.setOnClickListener(this::onHelpClick);
        binding.versionText.setOnClickListener(this::onLogoutClick);

        // privacyItem loads a fixed page in WebViewActivity, passed through the "url" extra.
        binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.sample-host.example/user_topup.html");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        // logoutItem opens the user agreement page, updateItem the privacy page, and languageItem
        // the account cancellation reminder.
        binding.logoutItem.setOnClickListener(this::onUserAgreementClick);
        binding.updateItem.setOnClickListener(this::onPrivacyClick);
        binding.languageItem.setOnClickListener(this::onAccountLogoutClick);

        // Both observers take this activity as owner, so they stop delivering when it is
        // destroyed.
        observeLogout();
        observeBindPhone();

    }

    private void observeBindPhone() {
        // The payload is the new number, and it goes only to the row's text. A later click on the
        // row still sends the number from the intent.
        LiveEventBus.get("NOTIFO_CHANGE_BIND_PHONE", String.class).observe(this, data -> {
            binding.notificationItem.setRightContent(data);
        });
    }

    private void onChangeBindPhoneClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("infoNumber", infoNumber);
        startActivity(ChangeBindPhoneActivity.class, bundle);
    }

    private void onMessageRemindClick(View view) {
        startActivity(MessageRemindActivity.class);
    }

    private void onAboutClick(View view) {
        startActivity(AboutAppActivity.class);
    }

    private void onHelpClick(View view) {
        startActivity(HelpCenterActivity.class);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onUserAgreementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://sample-host.example/user_agreement.html");
        startActivity(WebViewActivity.class, bundle);
    }

    private void onPrivacyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.sample-host.example/privacy_android.html");
        startActivity(WebViewActivity.class, bundle);
    }

    private void onAccountLogoutClick(View view) {
        startActivity(AccountLogOutRemindActivity.class);
    }


    /**
     * Shows the logout confirmation dialog
     */
    private void showLogoutDialog() {
        // The dialog is final so the listener can dismiss it. Confirm starts logout and then
        // dismisses; cancel only dismisses.
        final ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("")
                .setTitle("\u786e\u8ba4\u9000\u51fa\uff1f")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u786e\u8ba4")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.logoutUser();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void observeLogout() {
        // Only a true result starts the local logout; false leaves the user signed in on this
        // screen. logout2 runs before logoutIm.
        viewModel.bindResult.observe(this, success -> {
            if (success) {
                logout2();
                logoutIm();
            }

        });
    }

    /**
     * IM退出
     */
    private void logoutIm() {
        // Neither callback acts on the result, so a failed IM logout does not stop the local one.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                String log = "logout fail: " + errCode + "=" + errMsg;
            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /* 退出登录 */
    public void logout2() {
        // The V2TIM logout result is ignored. The steps below run at once, without waiting for
        // either callback.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // Posts true on the "loginout" channel before the stored credentials are cleared.
        LiveDatabus.getInstance().with("loginout").setValue(true);

        // The user id and token are overwritten with empty strings; the keys are not removed.
        PreferencesUtils.putString2(context,"userid", "");
        PreferencesUtils.putString2(context,"token", "");

        Intent it = new Intent(context, LoginActivity.class);
        // LoginActivity is started with FLAG_ACTIVITY_NEW_TASK before AppManager finishes every
        // activity it tracks, including this one.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
        AppManager.getInstance().finishAllActivity();
    }


}
