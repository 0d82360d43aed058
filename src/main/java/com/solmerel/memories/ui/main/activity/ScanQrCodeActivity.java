/*
 * Scans QR codes through the camera view and turns the JSON text they hold into navigation: a user
 * profile page, or a memorial page after a detail request. The activity registers itself as the
 * scanner's delegate, asks for the camera permission and starts the camera if it is granted.
 * onStart and onStop start and stop the camera, and onDestroy releases the scanner. A successful
 * scan vibrates and parses the text; type 1 calls loadMemorialDetail, whose answer comes back
 * through the memorialDetailData observer and opens MemorialActivity.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.AnalysisQRCodeBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.ActivityScanQrCodeBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 扫码二维码页面
 */
public class ScanQrCodeActivity extends BaseActivity<ActivityScanQrCodeBinding, MemorialHallViewModel> implements QRCodeView.Delegate {

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.scannerView.setDelegate(this);

        // The permission is requested each time initViewObservable runs. A denial only shows a
        // toast, while onStart still calls startCamera whenever the activity starts.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::handleCameraPermission);

        viewModel.memorialDetailData.observe(this,data -> {
            openMemorialDetail(data);
        });
    }

    /**
     * Receives the permission result; the throws clause matches the RxJava consumer that the
     * subscribe call passes this method to.
     */
    private void handleCameraPermission(Boolean granted) throws Exception {
        if (granted) {
            binding.scannerView.startCamera();
        } else {
            ToastUtils2.showToast("\u6743\u9650\u88ab\u62d2\u7edd");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * The vibration comes before parsing, so the user feels it even for a code that turns out not
     * to be recognised. Empty text and text that fails to parse get the same failure toast.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrateDevice();
        String data = "---\u626b\u63cf\u6210\u529f---->" + result;
        if (!TextUtils.isEmpty(result)) {
            AnalysisQRCodeBean analysisQRCodeBean;
            try {
                analysisQRCodeBean = JSON.parseObject(result,AnalysisQRCodeBean.class);
            } catch (Exception e) {
                // The scanned code is not one of ours
                ToastUtil.toastShortMessage("\u8bc6\u522b\u5931\u8d25");
                return;
            }
            // Type 0 opens the chat user profile with the code's userId, and type 1 requests the
            // memorial detail for JNG_ID. Any other type is ignored without a message.
            int type = analysisQRCodeBean.type;
            switch (type){
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",analysisQRCodeBean.userId);
                    startActivity(ChartUserInfoDetailActivity.class,bundle);
                    break;
                case 1:// 打开纪念馆
                    viewModel.loadMemorialDetail(analysisQRCodeBean.JNG_ID);
                    break;
            }

        } else {
            ToastUtil.toastShortMessage("\u8bc6\u522b\u5931\u8d25");
        }
    }

    /**
     * A null detail opens nothing; otherwise only the id from the response is used.
     */
    private void openMemorialDetail(MemorialDetailInfoRespBean data) {
        if(data!=null){
            openMemorialActivity(data.id);
        }
    }

    /**
     * The id goes into the bundle under the "memorialId" key.
     */
    private void openMemorialActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId",id);
        startActivity(MemorialActivity.class,bundle);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    /**
     * Vibrates for 200 ms; getSystemService can return null, which the check guards against.
     */
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /**
     * The camera starts and code spotting begins on every start; this pairs with stopCamera in
     * onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.scannerView.startCamera();
        binding.scannerView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before the super call, so it is released whenever the activity is
        // no longer visible.
        binding.scannerView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scanner view's own resources before the activity is torn down.
        binding.scannerView.onDestroy();
        super.onDestroy();
    }
}
