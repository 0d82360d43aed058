/*
 * Second screen of the account-deletion flow. It fills four reminder texts from string resources
 * and handles its clicks in one place. Cancel closes the screen, the agreement link opens a web
 * page, and next moves on to the final confirmation screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ActivityAccountLogOutDefineBinding;

public class AccountLogOutDefineActivity extends BaseActivity<ActivityAccountLogOutDefineBinding, BaseViewModel> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Clicks reach here through the binding's click variable set in initView; ids not listed
        // are ignored.
        switch (v.getId()) {
            case R.id.mCancel:
                finish();
                break;
            case R.id.mAgreement:
                Bundle bundle = new Bundle();
                // The web view screen reads the page address from the "url" extra.
                bundle.putString("url", "https://www.appsite.example/privacy_android.html");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.mNext:
                startActivity(AccountLogOutDefineTwoActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.fourthText.setText(getResources().getString(R.string.account_out_remind1));
        binding.fifthText.setText(getResources().getString(R.string.account_out_remind2));
        binding.sixthText.setText(getResources().getString(R.string.account_out_remind3));
        binding.seventhText.setText(getResources().getString(R.string.account_out_remind4));
        // Without this the layout's buttons have no handler, so none of the cases in onClick would
        // fire.
        binding.setClick(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_log_out_define;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "注销账号重要提示";
    }
}
