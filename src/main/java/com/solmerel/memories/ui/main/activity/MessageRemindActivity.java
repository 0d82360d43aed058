package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.GetSettingMessageStateBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.MessageRemindBinding;
import com.solmerel.memories.ui.main.viewmodel.MessageViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

public class MessageRemindActivity extends BaseActivity<MessageRemindBinding, MessageViewModel> {

    private boolean newMessageAlarmEnabled, nightMessageAlarmEnabled;
    private int actionType;
    private String userId;

    private void loadSettings() {
        viewModel.loadSettingState();
        viewModel.settingState.observe(this, this::updateSwitches);
    }

    private void updateSwitches(GetSettingMessageStateBean bean) {
        setSwitchState(binding.switchFirst, bean.isNewMessageAlarmStatus());
        setSwitchState(binding.switchSecond, bean.isNightMessageAlarmStatus());
        newMessageAlarmEnabled = bean.isNewMessageAlarmStatus();
        nightMessageAlarmEnabled = bean.isNightMessageAlarmStatus();
    }

    private void onSetResult(NoneResponse response) {
        if (actionType == 1) {

            showToast(newMessageAlarmEnabled);
            setSwitchState(binding.switchFirst, newMessageAlarmEnabled);
        } else {
            showToast(nightMessageAlarmEnabled);
            setSwitchState(binding.switchSecond, nightMessageAlarmEnabled);

        }
    }

    private void requestSetting(Boolean isOpen, int type) {
        viewModel.updateSetting(isOpen, type, Integer.valueOf(userId));
    }

    //弹窗提醒
    private void showToast(boolean toastStatus) {
        if (toastStatus) {
            ToastUtils2.showShort("开启提醒成功");
        } else {
            ToastUtils2.showShort("关闭提醒成功");
        }
    }

    public void setSwitchState(Switch switchView, boolean isOpen) {
        switchView.setChecked(isOpen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        loadSettings();
        userId = PreferencesUtils.getString2(this, "userid");
        binding.switchFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSetting(!newMessageAlarmEnabled, 1);
                actionType = 1;
                newMessageAlarmEnabled = !newMessageAlarmEnabled;
            }
        });
        binding.switchSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSetting(!nightMessageAlarmEnabled, 2);
                actionType = 2;
                nightMessageAlarmEnabled = !nightMessageAlarmEnabled;
            }
        });

        viewModel.updateResult.observe(this, this::onSetResult);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_remind;
    }

    @Override
    protected String getTitleText() {
        return "消息提醒";
    }
}
