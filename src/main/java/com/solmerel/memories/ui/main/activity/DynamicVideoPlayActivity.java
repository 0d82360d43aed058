/*
 * Plays a chosen video with a thumbnail frame and publishes it when the right-hand upload action
 * is tapped. onRightClick saves one video frame to a file and uploads it as the cover.
 * onFileUploaded takes that result, starts the video upload, and on the next result saves the
 * record through addGalleryContent for a memorial video or addDynamic otherwise. Either save ends
 * in onUploadSuccess, which posts refresh events and closes the screen. isBgUploading alone tells
 * the two upload results apart, so the cover's result must arrive before the video's.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DynamicGalleryAddBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ActivityDynamicVideoPlayBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.DynamicGalleryViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicVideoPlayActivity extends BaseActivity<ActivityDynamicVideoPlayBinding, DynamicGalleryViewModel> {

    private String videoPath;
    private String videoTitle;
    private int memorialId;
    private boolean isMemorialVideo;
    private DynamicGalleryAddBean dynamicGalleryBean;
    private GalleryContentAddBean galleryContentBean;
    private OrientationUtils orientationUtils;

    /**
     * False while the cover upload is awaited and true while the video upload is awaited;
     * onRightClick resets it so each publish starts from the cover.
     */
    private boolean isBgUploading;

    /**
     * Shared end point for the save results; the response is never read, which is why initView can
     * pass null. finishCreatePage is posted every time, then exactly one list-refresh event chosen
     * by isMemorialVideo.
     */
    private void onUploadSuccess(NoneResponse noneResponse) {
        ToastUtils2.showShort("上传成功");
        dismissLoading();
        LiveDatabus.getInstance().with("finishCreatePage").setValue(1);
        if (isMemorialVideo) {
            //true 保存的是纪念馆视频
            LiveDatabus.getInstance().with("memorialVideoRefreshList").setValue(1);
        } else {
            LiveDatabus.getInstance().with("refreshList").setValue(1);
        }

        finish();
    }

    /**
     * Called once per upload result. With the flag false, the result is the cover: a fresh bean
     * for the chosen target keeps its URL and id, the flag flips and the video file is uploaded.
     * With the flag true, the result is the video: it is written into the bean made on the earlier
     * pass, the flag is reset and the record is saved.
     */
    private void onFileUploaded(UploadFileRespBean upload) {
        if (isBgUploading) {
            isBgUploading = false;
            if (isMemorialVideo) {
                galleryContentBean.setUrl(upload.url);
                galleryContentBean.setUrlId(upload.urlId);
                galleryContentBean.setMemorialId(memorialId);
                galleryContentBean.setType(3);
                galleryContentBean.setTitle(videoTitle);
                viewModel.addGalleryContent(galleryContentBean);
            } else {
                dynamicGalleryBean.setVideoUrl(upload.url);
                dynamicGalleryBean.setVideoUrlId(upload.urlId);
                dynamicGalleryBean.setTitle(videoTitle);
                viewModel.addDynamic(dynamicGalleryBean);
            }

        } else {
            if (isMemorialVideo) {
                galleryContentBean = new GalleryContentAddBean();
                galleryContentBean.setBgImgUrl(upload.url);
                galleryContentBean.setBgImgUrlId(upload.urlId);
            } else {
                dynamicGalleryBean = new DynamicGalleryAddBean();
                dynamicGalleryBean.setBgImgUrl(upload.url);
                dynamicGalleryBean.setBgImgUrlId(upload.urlId);
            }

            // Set before uploadFile so that the result of that call goes to the save branch above.
            isBgUploading = true;
            viewModel.uploadFile(videoPath);
        }
    }

    private void onFullscreenClick(View v) {
        orientationUtils.resolveByClick();
    }

    private void initVideoPlayer(String videoPath) {
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("清晰", videoPath);
        List<SwitchVideoModel> list = new ArrayList<SwitchVideoModel>();
        list.add(switchVideoModel);
        binding.videoPlayer.setUp(list, true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(this.videoPath);
        // The time is in microseconds, so 1 asks for the sync frame nearest the very start of the
        // video.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        imageView.setImageBitmap(bitmap);
        binding.videoPlayer.setThumbImageView(imageView);
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        binding.videoPlayer.startPlayLogic();

    }

    @Override
    protected String getRightText() {
        return "上传";
    }

    /**
     * Starts a publish by saving a frame of the video under the app's memories directory and
     * uploading it as the cover. An empty returned name means no frame could be saved, so any
     * loading indicator is dismissed, nothing is uploaded and the user is asked to retry.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        String fileName = BitmapFileUtils.saveVideoFrame(videoPath, AppConstants.MEMORIES_DIR_PATH);
        if (!TextUtils.isEmpty(fileName)) {
            isBgUploading = false;
            viewModel.uploadFile(fileName);
        } else {
            dismissLoading();
            ToastUtils2.showShort("视频封面生成失败,请重试");
        }
    }

    @TargetApi(19)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationUtils is only created in initVideoPlayer, so it is checked before its
        // listener is released.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        binding.videoPlayer.onVideoResume();
        super.onResume();
    }


    @Override
    public void initView() {
        super.initView();
        videoTitle = getIntent().getStringExtra("title");
        videoPath = getIntent().getStringExtra("videoPath");
        memorialId = getIntent().getIntExtra("memorialId", 0);
        isMemorialVideo = getIntent().getBooleanExtra("isMemorialCreateVideo", false);
        initVideoPlayer(videoPath);

        viewModel.deleteResult.observe(this, this::onUploadSuccess);
        // A hall's film is saved by addGalleryContent, which reports through contentResult, and
        // any other film by addDynamic, which reports through addResult.
        viewModel.contentResult.observe(this, saved -> onUploadSuccess(null));
        viewModel.addResult.observe(this, saved -> onUploadSuccess(null));
        // Both the cover and the video results arrive here; onFileUploaded tells them apart by
        // isBgUploading.
        viewModel.uploadResult.observe(this, this::onFileUploaded);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_video_play;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


}
