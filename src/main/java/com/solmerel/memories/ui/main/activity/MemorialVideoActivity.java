/*
 * Shows a memorial hall's video and PPT entries in a two-column, draggable grid. From it the user
 * can upload a video, start an album from picked images, delete or download an entry, or return
 * one entry to the caller. A video upload is a chain driven by view model LiveData: the picked
 * file is uploaded, that result starts a GalleryContentAddBean, a worker thread grabs the first
 * frame, the frame is saved as PNG and uploaded, and that second result adds the gallery entry.
 * uploadType decides which step onUploadResult takes, isDeleting tells onOperationResult whether a
 * delete or an add finished, and each finish reloads the list.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityMemorialVideoBinding;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.constans.DownLoadTypeEnum;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.module.drag.ItemTouchCallback;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.message.IntPair;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.FileDownloadUtil;
import com.solmerel.memories.utils.FileSizeUtil;
import com.solmerel.memories.utils.StatusBarUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MemorialVideoActivity extends BaseActivity<ActivityMemorialVideoBinding, MemorialHallViewModel> {
    //0 图片 1 视频 2 缩略图
    private int uploadType=0;
    /**
     * Set just before a delete request and reset by onOperationResult, so that handler can tell a
     * delete reply from an add reply.
     */
    private boolean isDeleting=false;
    private int memorialId;
    private boolean isSelfMemorialHall;
    private MemorialVideoPhotoAdapter2 adapter;
    /**
     * This is the list handed to the adapter, and click handlers index it by adapter position, so
     * it is refilled in place rather than replaced.
     */
    private List<MemorialHallVideoPhotoItemBean> items;
    private CustomAlertDialog customDialog;
    /**
     * Built across two upload results. The video result fills the url, id, memorial and type, and
     * the thumbnail result adds the background image before the bean is sent.
     */
    private GalleryContentAddBean galleryContent;
    /**
     * Kept in a field because a permission request may interrupt downloadVideo;
     * onRequestPermissionsResult reads it to start the same download.
     */
    private String downloadUrl;
    private String pendingImagePath;

    private ArrayList<String> imagePaths;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_video;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this activity with Aria so its @Download methods receive task events; this has
        // to happen before any download starts.
        Aria.download(this).register();
        initToolbar2();
        imagePaths=new ArrayList<>();
        items = new ArrayList<>();
        adapter = new MemorialVideoPhotoAdapter2();
        memorialId = this.getIntent().getIntExtra("memorialId", 0);
        isSelfMemorialHall = this.getIntent().getBooleanExtra("isSelfMemorialHall", false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        //设置数据列表
        adapter.setNewInstance(items);
        binding.setLayoutManager(layoutManager);
        binding.setAdapter(adapter);
        // Lets grid items be dragged, through an ItemTouchCallback over the adapter attached to
        // the recycler view.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        //item子view点击事件id添加
        adapter.addChildClickViewIds(R.id.ivDynamicVideoShare);
        adapter.setOnItemChildClickListener((_adapter, view, position) -> {
            // Only the share icon is registered as a clickable child, so this check passes just
            // for it and opens the delete/save sheet for that entry.
            if(view.getId()==R.id.ivDynamicVideoShare)
                showOperationDialog(position,items.get(position).type);

        });
        // Tapping an entry returns its type, position and either the video url or the PPT data to
        // the caller with RESULT_OK, then closes the screen; other types send only type and
        // position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent();
            intent.putExtra("type",items.get(position).type);
            if(items.get(position).type== ResourceTypeEnum.VIDEO.getType()) {
                intent.putExtra("videoUrl",items.get(position).url);
            }else if(items.get(position).type==ResourceTypeEnum.PPT.getType()){
                intent.putExtra("ppt_info",(Parcelable) items.get(position).ppt);
            }
            intent.putExtra("position",position);
            setResult(RESULT_OK,intent);
            MemorialVideoActivity.this.finish();
        });
        viewModel.videoPhotoData.observe(this, bean -> refreshVideos(bean));
        // The two upload entry points are hidden when the hall is not the user's own, so only an
        // own hall can reach the pickers below.
        if(!isSelfMemorialHall){
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        binding.tvTitle.setOnClickListener(this::openVideoPicker);
        binding.tvEmpty.setOnClickListener(this::openImagePicker);
        // Upload results and add/delete results arrive through these two observers; each result
        // goes to onUploadResult or onOperationResult.
        viewModel.uploadFileData.observe(this, this::onUploadResult);
        viewModel.noneResultData.observe(this, this::onOperationResult);
        viewModel.loadMemorialVideoPhotos(memorialId, 3);
        LiveDatabus.getInstance().with("memorialVideoRefreshList", Integer.class).observe(this, this::onRefreshSignal);
        LiveEventBus.get("ARTICLE_MEMORY_SORT", IntPair.class).observe(this, this::onSortMessage);
        // Any reply to the reorder request shows the sort-success toast; its content is not
        // checked.
        viewModel.likeResultData.observe(this, response -> ToastUtil.toastShortMessage("排序成功"));
    }
    /**
     * A null response leaves the current list as it is; otherwise the list takes the contents of
     * resp.list and the grid is redrawn.
     */
    private void refreshVideos(MemorialHallVideoPhotoRespBean resp) {
        if (resp != null) {
            items.clear();
            items.addAll(resp.list);
            adapter.notifyDataSetChanged();
        }
    }
    private void openVideoPicker(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The size from FileSizeUtil in unit 3 is compared with 30, the limit the
                        // warning calls 30 MB. For example, a 31 MB video is refused before any
                        // dialog is shown or any upload starts.
                        if (FileSizeUtil.getSizeInUnit(result.get(0).getRealPath(), 3) > 30) {
                            ToastUtils2.showWarning("视频大于30MB，暂不支持上传");
                            return;
                        }
                        // This progress dialog cannot be cancelled and stays up until
                        // onUploadResult handles the video result.
                        showDialogCancelable(MemorialVideoActivity.this, "视频上传中", false);
                        viewModel.uploadFileByPath(result.get(0).getRealPath());
                        // The step marker is read by onUploadResult when the LiveData result is
                        // delivered on the main thread.
                        uploadType=1;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Picks up to 15 images with compression on and hands their paths to the album creation screen
     * instead of uploading them here.
     */
    private void openImagePicker(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(15)
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isMaxSelectEnabledMask(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        uploadType=0;
                        // Cleared first so paths from an earlier pick do not end up in the new
                        // bundle.
                        imagePaths.clear();
                        for (int i=0;i<result.size();i++)
                            imagePaths.add(result.get(i).getRealPath());
                        Bundle bundle = new Bundle();
                        bundle.putInt("memorialId", memorialId);
                        bundle.putBoolean("isMemorialCreateVideo", true);
                        bundle.putStringArrayList("imagePaths", imagePaths);
                        MemorialVideoActivity.this.startActivity(DynamicAlbumCreateActivity.class, bundle);

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }
    /**
     * Routes each upload reply by uploadType: 1 is the video file, and any value other than 0 or 1
     * is the thumbnail that completes the entry. A null reply is ignored, which leaves an open
     * progress dialog showing.
     */
    private void onUploadResult(UploadFileRespBean resp) {
        if (resp != null) {
            if(uploadType==1) {
                dismissDialog(this);
                galleryContent = new GalleryContentAddBean();
                galleryContent.setUrl(resp.url);
                galleryContent.setUrlId(resp.urlId);
                galleryContent.setMemorialId(memorialId);
                galleryContent.setType(3);
                // Reading a frame opens the remote file over the network, so it runs off the main
                // thread; the https prefix forms the address the retriever opens.
                new Thread(() -> generateThumbnail("https://" + resp.url, 2)).start();
            }else if(uploadType==0){
                galleryContent = new GalleryContentAddBean();
                galleryContent.setBgImgUrl(resp.url);
                galleryContent.setBgImgUrlId(resp.urlId);
                viewModel.uploadFileByPath(pendingImagePath);
            }else{
                dismissDialog(this);
                // Thumbnail step: the uploaded frame becomes the background image of the
                // galleryContent built in the video step, and the bean is sent to be added. This
                // relies on the video step having run first.
                galleryContent.setBgImgUrl(resp.url);
                galleryContent.setBgImgUrlId(resp.urlId);
                viewModel.addGalleryContent(galleryContent);
            }
        }
    }

    /**
     * Handles the empty reply of both delete and add. The toast depends on isDeleting, the flag is
     * reset, and the list reloads either way.
     */
    private void onOperationResult(NoneResponse resp) {
        if(isDeleting){
            ToastUtils2.showShort("删除成功");
        }else{
            dismissLoading();
            ToastUtils2.showShort("上传成功");
        }
        isDeleting=false;
        viewModel.loadMemorialVideoPhotos(memorialId, 3);
    }

    /**
     * Any integer posted on the memorialVideoRefreshList bus reloads the list; the value itself is
     * ignored.
     */
    private void onRefreshSignal(Integer it) {
        viewModel.loadMemorialVideoPhotos(memorialId, 3);
    }

    private void onSortMessage(IntPair intPair) {
        String ss = "fromPosition:" + intPair.second + "toPosition:" + intPair.first;
        // Passes intPair.second first and intPair.first second; the reply is answered by the
        // likeResultData observer set up in initData.
        viewModel.updateLikeStatus(intPair.second, intPair.first);
    }

    private void onDeleteConfirmed(int position, View view) {
        // The sheet is dismissed first because showDeleteDialog overwrites customDialog, after
        // which this sheet could no longer be reached.
        customDialog.dismiss();
        showDeleteDialog(position);
    }

    private void onDownloadClicked(int position, View view) {
        customDialog.dismiss();
        // Builds the https address from the tapped entry's url before the permission check in
        // downloadVideo.
        downloadUrl = "https://" + items.get(position).url;
        downloadVideo();

    }

    private void onCancelClicked(View view) {
        customDialog.dismiss();
    }

    private void showOperationDialog(final int position,int type) {


        // Each button's lambda captures position, so delete and save act on the entry whose icon
        // was tapped.
        customDialog=(new CustomAlertDialog.Builder(context).useScaleAnimation()
                .setCancelable(false)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_video_operation)
                .setOnClickListener(R.id.tv_video_del, v -> onDeleteConfirmed(position, v))
                .setOnClickListener(R.id.tv_video_save, v -> onDownloadClicked(position, v))
                .setOnClickListener(R.id.tv_video_cancel, v -> onCancelClicked(v)).create());
        customDialog.setCanceledOnTouchOutside(true);
        TextView tvVideoSave = (TextView) customDialog.findViewById(R.id.tv_video_save);
        // Save is shown only for videos and hidden for PPT entries; other types keep the
        // visibility set in the layout.
        if(type==ResourceTypeEnum.VIDEO.getType())
            tvVideoSave.setVisibility(View.VISIBLE);
        else if(type==ResourceTypeEnum.PPT.getType()) {
            tvVideoSave.setVisibility(View.GONE);
        }
        customDialog.show();
    }
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task){
        dismissLoading();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(task.getFilePath()));

        intent.setData(uri);
        sendBroadcast(intent);
        ToastUtils2.showShort("保存成功");
    }
    @Download.onTaskRunning
    protected void onDownloadRunning(DownloadTask task) {
    }
    /**
     * Runs on the main thread. It writes the frame as a PNG in the app's private files directory,
     * named after the current time, then sets step 2 before uploading so that onUploadResult
     * completes the entry.
     */
    private void saveThumbnail(Bitmap bitmap) {
        String filePath=getApplicationContext().getFilesDir().getAbsolutePath()+ File.separator+ DateUtils.getCurrentTime().toString()+".png";
        File file = MemorialVideoActivity.saveBytesToFile(MemorialVideoActivity.compressToPng(bitmap),filePath);
        uploadType=2;
        viewModel.uploadFile(file);
    }

    /**
     * Encodes the whole bitmap in memory; PNG is lossless, so the quality value 100 has no effect.
     */
    public static byte[] compressToPng(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] pngBytes = baos.toByteArray();
        return pngBytes;
    }
    /**
     * Both storage permissions are needed. If either is missing, only a request with code 1 is
     * made and the download starts later in onRequestPermissionsResult; otherwise it starts at
     * once.
     */
    private void downloadVideo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //获取权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            FileDownloadUtil.downloadFile(this,downloadUrl, DownLoadTypeEnum.VIDEO.getType(),"视频下载中");
        }
    }
    private void showDeleteDialog(final int position) {
        // Replaces customDialog with a confirmation dialog in which only the confirm button sends
        // the delete for the captured position.
        customDialog=(new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, v -> dismissDeleteDialog(v))
                .setOnClickListener(R.id.tvQuery, v -> confirmDelete(position, v)).create()
        );
        ((TextView) customDialog.getView(R.id.tvDialogHintContent)).setText("确认删除视频");
        customDialog.show();
    }
    /**
     * Writes all bytes through a buffered stream that is closed in finally. On a write error the
     * exception is printed, not thrown, and the File built from the path is still returned.
     */
    public static File saveBytesToFile(byte[] bytes, String filePath) {
        BufferedOutputStream outputStream = null;
        File file = null;
        try {
            file = new File(filePath);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            outputStream = new BufferedOutputStream(fileOutputStream);
            outputStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
    /**
     * Runs on a worker thread. Network addresses are opened with an empty header map and anything
     * else as a local path, and the sync frame closest to time 0 is taken. Any failure leaves
     * bitmap null, so no thumbnail is saved or uploaded and the entry is never added. The
     * retriever is released in every case.
     */
    private void generateThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("widevine://") ) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }

        if(bitmap!=null) {
            final Bitmap frame = bitmap;
            // Saving and uploading change uploadType and call the view model, so they move back to
            // the main thread.
            runOnUiThread(() -> saveThumbnail(frame));
        }
    }

    public void showPermissionDeniedDialog(String permission) {

        // The settings prompt appears only when the system would no longer show a rationale for
        // this permission; otherwise nothing is shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // 用户选择了"不再提醒"按钮，所以我们提示用户手动打开权限
            new AlertDialog.Builder(this)
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", (dialog, i) -> openAppSettings(dialog, i))
                    .setNegativeButton("取消", (dialog, i) -> onPermissionCancelled(dialog, i))
                    .show();
        }
    }


    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isHasNoPermission = false;// 定义一个标志，用来判断权限是否在用户有效授权给应用权限
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                isHasNoPermission = true;
                break;
            }
        }
        if (isHasNoPermission) {
            showPermissionDeniedDialog(permissions[0]);
        } else {
            FileDownloadUtil.downloadFile(this,downloadUrl,DownLoadTypeEnum.VIDEO.getType(),"视频下载中");
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Makes the status bar transparent and pads the toolbar, then uses the toolbar as the action
     * bar with an empty title and a back icon.
     */
    private void initToolbar2() {
        //初始化Toolbar
        StatusBarUtils.setTransparentStatusBar(((Activity)context));
        StatusBarUtils.addHeightIfPositiveAndPadding(context, binding.toolbar);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(R.mipmap.icon_black_back);
        //设置toolbar 左边按钮监听
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }
    /**
     * Opens this app's details page in system settings, where the permission can be granted by
     * hand.
     */
    private void openAppSettings(DialogInterface dialog, int i) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
        startActivity(intent);
    }

    private void onPermissionCancelled(DialogInterface dialog, int i) {
        Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    private void dismissDeleteDialog(View view) {
        customDialog.dismiss();
    }

    /**
     * isDeleting is set before the request so that onOperationResult shows the delete toast; the
     * id comes from the entry at the tapped position.
     */
    private void confirmDelete(int position, View view) {
        customDialog.dismiss();
        isDeleting=true;
        viewModel.deleteGalleryContent(items.get(position).id);
    }

    /**
     * An IllegalStateException thrown during back handling is printed and ignored, so the tap then
     * has no effect.
     */
    private void onBackClicked(View view) {
        try {
            this.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
