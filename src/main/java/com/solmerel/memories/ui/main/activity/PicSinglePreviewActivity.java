/*
 * Shows one local image, taken from the "previewImgPath" extra, in closeButton. A tap closes the
 * screen, and a long press opens a non-cancelable menu with three items. The save item checks both
 * storage permissions, then saveImage writes a screenshot of the view into
 * AppConstants.DCIM_DIR_PATH and asks the media scanner to index it. The recognize item decodes a
 * QR code from the view's drawing cache off the main thread. It then opens either a user page, or
 * a memorial page through viewModel.loadMemorialDetail, the memorialDetailData LiveData and
 * onMemorialLoaded.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.AnalysisQRCodeBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.ActivityPicSinglePreviewBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

public class PicSinglePreviewActivity extends BaseActivity<ActivityPicSinglePreviewBinding, MemorialHallViewModel> {
    private String imagePath;
    private Uri imageUri;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Receives memorialDetailData updates. Null results are ignored; otherwise the memorial opens
     * by its id.
     */
    private void onMemorialLoaded(MemorialDetailInfoRespBean memorialDetailInfoRespBean) {
        if (null != memorialDetailInfoRespBean) {
            openMemorial(memorialDetailInfoRespBean.id);
        }
    }

    /**
     * Builds a "package:" URI so the system opens this app's details page, where the user can
     * grant storage access by hand.
     */
    private void goToAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void onPermissionDialogCancel(DialogInterface dialog, int which) {
        Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    /**
     * Kept in a field so the item click handler can dismiss the menu it belongs to.
     */
    AlertDialog dialog;

    public void showPermissionDialog(String permission) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {//ActivityCompat.shouldShowRequestPermissionRationale(this, permission)为真，表示用户没有勾选“禁止后不再询问”，还可以继续申请权限（但是每次都会弹出对话框询问）；
            // 当权限被彻底禁止时，弹出dialog引导用户到设置页面手动打开App权限
            AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", this::goToAppSettings)
                    .setNegativeButton("取消", this::onPermissionDialogCancel)
                    .show();
        }
    }

    /**
     * When both permissions are held, the image is saved now. Otherwise the answer to the request
     * reaches onRequestPermissionsResult, which calls saveImage itself.
     */
    private void checkStoragePermissionAndSave() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        boolean granted = true;
        // An empty grantResults leaves granted true, so the image is saved. Any single denial
        // shows the settings dialog for the first permission instead.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            saveImage();
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            showPermissionDialog(permissions[0]);
        }
    }

    @Override
    public void initView() {
        super.initView();
        imagePath = getIntent().getStringExtra("previewImgPath");
        String pathMessage = "path1:" + imagePath;
        // The same view shows the image and handles both the tap and the long press.
        imageUri = FileUtil.getUriFromPath(imagePath);
        binding.closeButton.setImageURI(imageUri);
        binding.closeButton.setOnClickListener(this::onBackClick);
        viewModel.memorialDetailData.observe(this, this::onMemorialLoaded);
        binding.closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // setCancelable(false) means back and outside taps do not close the menu. The item
                // index maps to the action: 0 saves, 1 recognizes and 2 cancels.
                dialog = new AlertDialog.Builder(PicSinglePreviewActivity.this).setCancelable(false).setItems(new String[]{"保存图片", "识别图中二维码", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            case 0:
                                checkStoragePermissionAndSave();
                                break;
                            case 1:
                                dialog.dismiss();
                                recognizeQRCode();
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create();
                dialog.show();
                return true;
            }
        });
    }

    /**
     * 1、将界面的截图转成bitmap对象
     * 2、创建一个异步任务类,在异步任务中识别二维码
     * 3、任务执行完毕后,判断二维码内容是否为空，获取二维码的内容
     * 4、反序列化二维码的内容，解析"type"字段值,如果type=0,用户，1=纪念馆，
     * 5、"type"=0,从字段JSON中获取用户ID, 打开用户详情页 "type" =1,从字段JSON中获取JNG_ID 通过JNG_ID 再获取纪念馆详情
     */
    private void recognizeQRCode() {
        // Enabling the drawing cache makes getDrawingCache return a bitmap of what the view draws
        // now, that is the image as displayed rather than the file.
        binding.closeButton.setDrawingCacheEnabled(true);
        Bitmap bitmap = binding.closeButton.getDrawingCache();
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Decoding runs in the background. onPostExecute then runs on the main thread,
                // where it can start activities and show toasts.
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            @Override
            protected void onPostExecute(String resultStr) {
                String resultMessage = "---识别成功---->" + resultStr;
                // Null or empty text means no code was found. Text that does not parse into
                // AnalysisQRCodeBean is caught and reported with the same failure toast.
                if (!TextUtils.isEmpty(resultStr)) {
                    AnalysisQRCodeBean parseObject;
                    try {
                        parseObject = JSON.parseObject(resultStr, AnalysisQRCodeBean.class);
                    } catch (RuntimeException e) {
                        ToastUtil.toastShortMessage("识别失败");
                        return;
                    }
                    int type = parseObject.type;
                    // Type values other than 0 and 1 do nothing.
                    switch (type) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", parseObject.userId);
                            startActivity(ChartUserInfoDetailActivity.class, bundle);
                            break;
                        case 1:
                            viewModel.loadMemorialDetail(parseObject.JNG_ID);
                            break;
                    }
                } else {
                    ToastUtil.toastShortMessage("识别失败");
                }
            }
        };

        task.execute();

    }

    private void saveImage() {
        // Saves what the view draws, not the original file. The name is the current epoch
        // milliseconds plus ".jpg", so each save gets a new file, and an empty returned path means
        // the save failed.
        String path = BitmapFileUtils.saveViewScreenshot(binding.closeButton, AppConstants.DCIM_DIR_PATH, System.currentTimeMillis() + ".jpg");
        String pathMessage = "path2:" + path;
        if (TextUtils.isEmpty(path)) {
            ToastUtils2.showMessage("保存失败,请稍后重试");
        } else {
            // The scan broadcast with the file's URI lets the gallery list the new image.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
            ToastUtils2.showMessage("保存成功");
        }
    }

    /**
     * Passes the id as an int under "memorialId".
     */
    private void openMemorial(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", id);
        startActivity(MemorialActivity.class, bundle);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_pic_single_preview;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
