/*
 * Shows an app-update dialog listing change notes, then downloads an APK with FileDownloader and
 * opens the system installer. The constructor subscribes to two LiveEventBus keys on the
 * activity's lifecycle: one requests storage access and posts the answer, and the other starts the
 * download. The download step uses progress views found in showUpdateDialog, so that dialog must
 * be shown first. ApkDownloadListener moves the bar from indeterminate to byte counts and closes
 * the dialog on success or failure.
 */
package com.solmerel.memories.ui.dialog;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.solmerel.memories.R;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.ContactUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UpdateDialog {
    CustomAlertDialog dialog;

    private ProgressBar progressBar;
    private TextView progressText;
    private RelativeLayout progressContent;
    private TextView confirmButton;
    private TextView cancelButton;

    public int state = 0;
    public String apkUrl;
    public String apkFileName;
    public boolean mandatory;

    public Activity activity;

    private FileDownloadListener downloadTask;

    /**
     * The activity must be both a LifecycleOwner and a FragmentActivity, because the observers and
     * RxPermissions cast it; the observers follow its lifecycle.
     */
    public UpdateDialog(Activity activity, String apkUrl) {
        state = 0;
        String time = String.valueOf(new Date().getTime());
        // The timestamp gives each instance its own name; for example, time 12345 gives
        // DCIM_DIR_PATH followed by _12345cy.apk.
        this.apkFileName = AppConstants.DCIM_DIR_PATH + "_" + time + "cy.apk";
        this.apkUrl = apkUrl;
        this.activity = activity;
        LiveEventBus.get("down_load_premission_apk_after_bus", Boolean.class).observe((LifecycleOwner) activity, aBoolean -> {
            startDownloadProgress(activity, apkUrl, aBoolean);
        });
        // The confirm button asks for storage access; either answer starts the download.
        LiveEventBus.get(AppConstants.DOWNLOAD_APK_PERMISSION_BUS, Boolean.class).observe((LifecycleOwner) activity, ask ->
                new RxPermissions((FragmentActivity) activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> LiveEventBus.get(AppConstants.DOWNLOAD_APK_PERMISSION_AFTER_BUS).post(granted)));
    }


    /**
     * Inflating with a null parent drops the root's layout attributes, so full width and wrap
     * height are set explicitly for the vertical list.
     */
    private View createInfoItem(String content) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        Context context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_app_update_info, null);
        TextView tvContent = view.findViewById(R.id.tvUpdateContent);
        tvContent.setText(content);
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * Same as the two-argument constructor, including the bus subscriptions.
     */
    public static UpdateDialog newInstance(Activity activity, String apkUrl) {
        return new UpdateDialog(activity, apkUrl);
    }

    /**
     * From Android N, handing a file URI to another app throws FileUriExposedException. The path
     * is therefore wrapped in a FileProvider content URI with a read grant, and the authority must
     * match a provider declared in the manifest. Older versions pass the file URI directly.
     */
    public static void installApk(Context mContext, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.solmerel.memories.fileprovider", new File(apkPath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Needs showUpdateDialog to have run, because the buttons and progress views are null until
     * then. Both buttons are hidden, leaving only the progress area, and the bar stays
     * indeterminate until byte counts arrive.
     */
    private void startDownloadProgress(Activity activity, String apkUrl, Boolean aBoolean) {
        download(activity, apkUrl, "", "apk下载中");
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        progressContent.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setIndeterminate(true);
    }

    /**
     * setup must run before getImpl. The file is written to the Download folder of external
     * storage and named with the current time followed by channel; startDownloadProgress passes an
     * empty channel.
     */
    public void download(Context context, String url, String channel, String downloadType) {
        // 注意一定要提前初始化
        FileDownloader.setup(context);
        downloadTask = new ApkDownloadListener();
        String resultPath = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + DateUtils.getNowTime().toString() + channel;
        FileDownloader.getImpl().create(url)
                .setPath(resultPath)
                .setListener(downloadTask)
                .start();

    }


    /**
     * Callbacks reach the dialog's views through the outer instance. Most of them check
     * progressBar, because it stays null unless showUpdateDialog ran.
     */
    public class ApkDownloadListener extends FileDownloadListener {
        @Override
        protected void blockComplete(final BaseDownloadTask task) {

        }

        @Override
        protected void completed(final BaseDownloadTask task) {
            // Fills the bar, closes the dialog and passes the downloaded file path to installApk.
            if (progressBar != null) {
                progressBar.setIndeterminate(false);
                progressBar.setProgress(task.getSmallFileTotalBytes());
                String msg = ":" + task.getSmallFileTotalBytes();
                dialog.dismiss();
                installApk(activity, task.getPath());
            }
        }

        @Override
        protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
        }

        /**
         * On failure the user sees a short toast and the dialog closes, so another attempt needs
         * showUpdateDialog again.
         */
        @Override
        protected void error(final BaseDownloadTask task, final Throwable e) {
            e.toString();
            ToastUtils2.showShort("下载失败");
            dialog.dismiss();

        }

        @Override
        protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {

        }

        /**
         * Keeps the bar indeterminate and the dialog non-cancelable while the task waits to start.
         */
        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            if (progressBar != null) {
                progressBar.setIndeterminate(true);
                dialog.setCancelable(false);
            }

        }

        /**
         * The bar counts bytes, replacing the max of 100 set earlier. The text shows the rounded
         * percent from ContactUtils.divide at scale 9; if that ratio is 0.25, for example
         * 2,500,000 of 10,000,000 bytes, it reads 25%.
         */
        @Override
        protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            if (progressBar != null) {
                progressBar.setIndeterminate(false);
                progressBar.setMax(totalBytes);
                progressText.setVisibility(View.VISIBLE);
                int percent = (int) Math.round(ContactUtils.divide(soFarBytes, totalBytes, 9) * 100);
                progressText.setText("正在更新（" + percent + "%）");
                String msg = ":" + soFarBytes;
                progressBar.setProgress(soFarBytes);
                dialog.setCancelable(false);
            }
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable e, final int soFarBytes, final int totalBytes) {
        }

        @Override
        protected void warn(final BaseDownloadTask task) {
        }
    }

    /**
     * Builds the dialog, keeps the progress views the download uses later, and fills the info
     * list: a fixed warning first when mandatory, then one row per line of content. Example:
     * content Fix A\nFix B gives two rows, and empty or null content gives none.
     */
    public void showUpdateDialog(String version, String content, boolean mandatory) {
        dialog = new CustomAlertDialog.Builder(activity)
                .setCancelable(false) // 点击屏幕和按返回键是否可以关闭
                .setContentView(R.layout.app_update_dialog)
                .create();
        TextView tvUpdateTitle = dialog.findViewById(R.id.tvUpdateTitle);
        progressText = dialog.findViewById(R.id.tv_progress);
        progressBar = dialog.findViewById(R.id.mprogress);
        progressContent = dialog.findViewById(R.id.mProgressContent);
        confirmButton = dialog.findViewById(R.id.tv_confirm);
        cancelButton = dialog.findViewById(R.id.tv_cancel);
        tvUpdateTitle.setText("更新内容");
        LinearLayout llUpdateInfo = (LinearLayout) dialog.getView(R.id.ll_updata_info);
        if (mandatory) {
            String tips = "本次更新功能优化较多，立即更新后方可正常使用APP";
            View tipView = createInfoItem(tips);
            llUpdateInfo.addView(tipView);
        }

        if (!TextUtils.isEmpty(content)) {
            //存在更新信息
            List<String> infos = Arrays.asList(content.split("[\n]"));
            for (String info : infos) {
                View child = createInfoItem(info);
                llUpdateInfo.addView(child);
            }
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only posts an event on the bus; no download starts directly from this
                // click.
                LiveEventBus.get("down_load_premission_apk_bus", Boolean.class).post(true);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A mandatory update cannot be skipped: cancel sends the user to the home screen
                // and leaves the dialog open. Otherwise cancel just closes it.
                if (mandatory) {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    home.addCategory(Intent.CATEGORY_HOME);
                    activity.startActivity(home);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // In both cases back-press and outside touches do not close the dialog, so only the
        // buttons or the download outcome end it.
        if (mandatory) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();

    }

    public UpdateDialog(Activity activity, String apkUrl, boolean mandatory) {
        this.apkUrl = apkUrl;
        this.activity = activity;
    }
}
