/*
 * Final account-deletion step. Tapping cancelText runs viewModel.logOut, and the observed
 * logOutResult drives the clean-up. That clean-up shows a toast, blanks the stored userid and
 * token, opens the login screen in a new task, finishes every tracked activity and then logs out
 * of TUIKit.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityAccountLogOutDefineTwoBinding;
import com.solmerel.memories.ui.main.viewmodel.AccountLogOutViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.base.AppManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class AccountLogOutDefineTwoActivity extends BaseActivity<ActivityAccountLogOutDefineTwoBinding, AccountLogOutViewModel> {
    @Override
    public void initView() {
        super.initView();
        binding.confirmText.setText(getResources().getString(R.string.account_log_out));
        // Despite its name, this view is the one that submits the deletion request.
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.logOut();
            }
        });
        viewModel.logOutResult.observe(this, this::onLogoutResult);
    }

    /**
     * Any emitted result is treated as success; its contents are never read.
     */
    private void onLogoutResult(NoneResponse result){
        ToastUtil.toastShortMessage("注销账号成功");
        clearLoginAndExit();
        // The IM logout starts only after the local login state is cleared and the activities are
        // finished.
        logoutIm();
    }
    private void logoutIm() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                String message = "logout fail: " + errCode + "=" + errMsg;
            }
        });
    }
    /**
     * The stored values are overwritten with empty strings rather than removed, so later reads of
     * "userid" and "token" return "".
     */
    public void clearLoginAndExit(){
        PreferencesUtils.putString2(context, "userid","");
        PreferencesUtils.putString2(context, "token", "");
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the login screen start in its own task while the current
        // activity stack is being finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Runs after startActivity, so the login screen has already been requested before the
        // other activities close.
        AppManager.getInstance().finishAllActivity();
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_log_out_define_two;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
    @Override
    protected String getTitleText() {
        return "注销账号";
    }
}
