/*
 * Previews a list of image URLs in a banner pager, starting at the tapped image and showing
 * "current/total" in the title; tapping an image closes the screen. A download is requested by an
 * event on the "down_load_premission_bus" LiveEventBus channel that carries a URL. The URL is kept
 * in picUrl, then checkStoragePermissionAndDownload downloads at once if both storage permissions
 * are held, or requests them. On a grant, onRequestPermissionsResult downloads the same picUrl, so
 * picUrl must be set before any permission request.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.PhotoBannerAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.PicPreviewBinding;
import com.solmerel.memories.constans.DownLoadTypeEnum;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.FileDownloadUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class PicPreviewActivity extends BaseActivity<PicPreviewBinding, HomeListViewModel> {
    private PhotoBannerAdapter bannerAdapter;
    private String clickUrl;

    /**
     * Filled once from the "picUrlList" intent extra in initData, and the banner adapter is given
     * this list.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * Must run after picUrls and clickUrl are read from the intent, because the start page and the
     * title come from them.
     */
    private void initBanner() {
        bannerAdapter = new PhotoBannerAdapter(picUrls, this);
        binding.banner.setAdapter(bannerAdapter, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.banner.addBannerLifecycleObserver(this).isAutoLoop(false);
        // The start page is the position of clickUrl within picUrls.
        int clickPosition = picUrls.indexOf(clickUrl);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Converts the zero-based page to one-based, so page 2 of 5 shows "3/5".
                binding.titleText.setText((i + 1) + "/" + picUrls.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.banner.setCurrentItem(clickPosition);
        // The title is set here directly, so it is right for the starting page before any scroll.
        binding.titleText.setText((clickPosition + 1) + "/" + picUrls.size());
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                finish();
            }
        });
    }

    /**
     * Builds a "package:" URI from this app's package name, so the system opens the app's details
     * page, where the user can grant storage access by hand.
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
     * 检查存储权限并尝试下载。
     */
    private void checkStoragePermissionAndDownload() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            // picUrl is the URL from the most recent bus event.
            FileDownloadUtil.downloadFile(this, picUrl, DownLoadTypeEnum.PIC.getType(), "图片下载中");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private String picUrl;

    @Override
    public void initData() {
        super.initData();
        clickUrl = getIntent().getStringExtra("clickUrl");
        picUrls.addAll(getIntent().getStringArrayListExtra("picUrlList"));
        initBanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        boolean granted = true;
        // Any single denial counts as refused. An empty grantResults leaves granted true, so the
        // download starts.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            FileDownloadUtil.downloadFile(this, picUrl, DownLoadTypeEnum.PIC.getType(), "图片下载中");
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first requested permission decides whether the settings dialog is shown.
            showPermissionDialog(permissions[0]);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The observer is bound to this activity's lifecycle.
        LiveEventBus.get("down_load_premission_bus", String.class).observe(this, picUrl -> {
            // 处理接收到的事件
            this.picUrl = picUrl;
            checkStoragePermissionAndDownload();
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pic_preview;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
