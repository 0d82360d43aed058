/*
 * Shows the installed version name and, when the action button is tapped, asks the view model to
 * load the server's version data. The loaded result comes back through the observed appVersion
 * stream into handleVersionResult. That method decides whether to compare versions at all, and
 * checkVersionUpdate either opens an update dialog or shows an up-to-date toast.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityAboutAppBinding;
import com.solmerel.memories.bean.AppVersionBean;
import com.solmerel.memories.ui.dialog.UpdateDialog;
import com.solmerel.memories.ui.main.viewmodel.SystemConfigViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.AppVersionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class AboutAppActivity extends BaseActivity<ActivityAboutAppBinding, SystemConfigViewModel> {
    private void onUpdateClick(View view) {
        viewModel.loadAppVersion();
    }

    private void handleVersionResult(AppVersionBean appVersionBean) {
        // While DEFAULT_FALSE_FLAG is false the comparison always runs; otherwise it runs only
        // when the server sets androidShowManualUpdateHuawei, else the user just sees the
        // up-to-date toast.
        if (!AppConstants.DEFAULT_FALSE_FLAG) {
            checkVersionUpdate(appVersionBean);
        } else {//华为市场
            if (appVersionBean.androidShowManualUpdateHuawei) {
                checkVersionUpdate(appVersionBean);
            } else {
                ToastUtil.toastShortMessage("已是最新版本");
            }
        }
    }


    /**
     * Each version string must have at least three dot-separated integer parts, or the split
     * indexing or parseInt throws. For example, "1.2.3" gives 10000 + 200 + 3 = 10203.
     */
    private void checkVersionUpdate(AppVersionBean appVersionBean) {

        // versions "x.y.z" are compared as x * 10000 + y * 100 + z
        String versionNo = appVersionBean.getAndroidVersion();
        String[] versionNos = versionNo.split("[.]");
        int nVersion = Integer.parseInt(versionNos[0]) * 10000 + Integer.parseInt(versionNos[1]) * 100 + Integer.parseInt(versionNos[2]);
        String workVersionNo = appVersionBean.getAndroidMinVersion();
        String[] workVersionNos = workVersionNo.split("[.]");
        int workVersion = Integer.parseInt(workVersionNos[0]) * 10000 + Integer.parseInt(workVersionNos[1]) * 100 + Integer.parseInt(workVersionNos[2]);
        String localVersionName = AppVersionUtils.getVersionName(this);
        String[] versionName = localVersionName.split("[.]");
        int locVersion = Integer.parseInt(versionName[0]) * 10000 + Integer.parseInt(versionName[1]) * 100 + Integer.parseInt(versionName[2]);
        // A dialog appears only when the local number is below the server's; higher and equal
        // numbers both fall through to the same toast.
        if (locVersion < nVersion) {
            String serverV = versionNo.split("\\.")[0];
            String localV = localVersionName.split("\\.")[0];
            UpdateDialog updateDialog = new UpdateDialog(this, appVersionBean.getAndroidUrl());
            // For example, local 1.2.3 (10203), server 1.3.0 (10300) and minimum 1.0.0 (10000)
            // share the major part "1", and 10203 >= 10000, so the dialog gets false as its last
            // argument. A server at 2.0.0, or a local version below the minimum, gets true
            // instead.
            if (serverV.equals(localV) && locVersion >= workVersion) {
                updateDialog.showUpdateDialog("是否更新", appVersionBean.getAndroidUpdateContent(), false);
            } else {
                updateDialog.showUpdateDialog("更新", appVersionBean.getAndroidUpdateContent(), true);
            }
        } else if (locVersion > nVersion) {
            ToastUtil.toastShortMessage("已是最新版本");
        } else if (locVersion == nVersion) {
            ToastUtil.toastShortMessage("已是最新版本");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.subtitleText.setText("当前版本: " + AppVersionUtils.getVersionName(this));
        binding.actionButton.setOnClickListener(this::onUpdateClick);

        // The observer is registered once here, so every later load result triggers one
        // comparison.
        viewModel.appVersion.observe(this, this::handleVersionResult);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_app;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "关于APP";
    }
}
