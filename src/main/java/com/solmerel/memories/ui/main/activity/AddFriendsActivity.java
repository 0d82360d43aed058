/*
 * Add-friends hub. It loads the current user by the stored "userid", shows that user's number once
 * loaded, and routes taps to one of four places. Those are the user's QR card, phone contacts, a
 * QR scanner opened after asking for the camera permission, and phone-number search.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.binding.ActivityAddFriendsBinding;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AddFriendsActivity extends BaseActivity<ActivityAddFriendsBinding, UserViewModel> implements View.OnClickListener {
    /**
     * Stays null until the first non-null user arrives, so tapping the QR card before then does
     * nothing.
     */
    private UserInfoBean userInfo;

    private RxPermissions rxPermissions;
    /**
     * Null results are ignored, keeping any previously shown user.
     */
    private void showUserInfo(UserInfoBean userInfoBean){
        if(userInfoBean!=null){
            userInfo = userInfoBean;
            binding.textView.setText("我的创忆号:"+userInfoBean.userNum);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The extras carry the user's name, id, sex, avatar and number for the QR card screen.
            case R.id.mChuangYiInfo:
                if(userInfo!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("userName",userInfo.userName);
                    bundle.putString("userId",userInfo.userId);
                    bundle.putInt("sex",userInfo.sex);
                    bundle.putString("avatar1",userInfo.userHead);
                    bundle.putString("chuangyiId",userInfo.userNum);
                    bundle.putInt("type",1);
                    startActivity(MemorialQrCodeActivity.class,bundle);
                }
                break;
            case R.id.llPhoneContacts:
                startActivity(PhoneContactsActivity.class);
                break;
            case R.id.llScanQr:
                // rxPermissions is created in initView, so it exists before any click can arrive.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(this::onCameraPermissionResult);
                break;
            case R.id.tvSearchFriendsByPhone:
                startActivity(PhoneSearchFriendsActivity.class);
                break;
        }
    }
    /**
     * When the request reports granted, the permission is checked again with ContextCompat before
     * the scanner opens. A denial only shows a toast explaining that scanning needs the camera.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startActivity(ScanQrCodeActivity.class);
            }
        } else {
            Toast.makeText(context, "扫一扫需要此权限", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_friends;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        // Routes the layout's clicks to onClick.
        binding.setClick(this);
        viewModel.loadUserInfo(PreferencesUtils.getString2(this,"userid"));
        viewModel.userInfo.observe(this,this::showUserInfo);
        // RxPermissions is constructed with this activity.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected String getTitleText() {
        return "添加亲友";
    }
}
