/*
 * Plays one video stream in a GSY player with a single source entry, a fixed cover image, and
 * fullscreen toggled through OrientationUtils. initData starts playback through playVideo, and the
 * lifecycle methods pause and resume the player and release the orientation listener in step with
 * the activity.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.solmerel.memories.binding.ActivityVideoPlayerBinding;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding, BaseViewModel> {

    /**
     * Created in playVideo; onDestroy checks for null in case it was never made.
     */
    private OrientationUtils orientationUtils;
    private String videoUrl;
    private List<MemorialHallVideoPhotoItemBean> videoList;

    private void onFullscreenClick(View v) {
        // Turns the screen between orientations when the player's fullscreen button is tapped.
        orientationUtils.resolveByClick();
    }

    /**
     * 播放视频流媒体
     */
    private void playVideo(String url) {
        // The switch list holds one entry, so the player has a single source.
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("清晰", url);
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(switchVideoModel);

        binding.videoPlayer.setUpSwitchList(list, true, "视频");

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.img_memorial_bg);
        binding.videoPlayer.setThumbImageView(imageView);

        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the activity is hidden; onResume continues it.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void initData() {
        super.initData();
        // The stream address is fixed, so this screen shows the same video each time it starts.
        playVideo("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f30.mp4");
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_player;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
