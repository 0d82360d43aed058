/*
 * Plays one video passed in through Intent extras, optionally entering through a shared-element
 * transition and offering a download button. initView reads the extras and wires the download
 * button, then calls init, which gives the player a one-entry quality list, a cover image and
 * orientation handling. playVideoWithTransition then starts playback either at once or when the
 * enter transition ends. Downloading goes through a storage permission check, and
 * onRequestPermissionsResult either downloads or offers to open the app settings. Lifecycle
 * callbacks forward pause and resume to the player, and back navigation first leaves landscape,
 * then releases all videos before exiting.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.solmerel.memories.binding.ActivityPlayVideoBinding;
import com.solmerel.memories.constans.DownLoadTypeEnum;
import com.solmerel.memories.listener.TransitionListenerAdapter;
import com.solmerel.memories.utils.FileDownloadUtil;
import com.solmerel.memories.widget.SampleVideo;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     这里添加了共享图片的效果。
 *     自定义戏耍实现点击图片之后共享过度切换到视频播放界面
 *     主要解决自定义 View 绑定转场过渡
 * </pre>
 */
public class PlayVideoActivity extends BaseActivity<ActivityPlayVideoBinding, BaseViewModel> {


    /**
     * Transition 的 key 值。
     * 设置自定义控制器封面在Android L(API21)及以上版本才做动画，其余版本直接播放
     */
    public final static String TRANSITION_KEY = "TRANSITION";
    public final static String VIDEO_URL_KEY = "VIDEO_URL";
    public final static String VIDEO_IMG_KEY = "VIDEO_IMG";
    public final static String VIDEO_THUMB_KEY = "VIDEO_THUMB";
    public final static String SHOW_DOWNLOAD_BTN_KEY = "SHOW_DOWNLOAD_BTN";
    /**
     * Transition 图片的 key 值。
     */
    public static final String IMG_TRANSITION_KEY = "IMG_TRANSITION";
    /**
     * Read from TRANSITION_KEY (default false); together with API 21 or higher it decides whether
     * playback waits for the shared-element transition and how back navigation exits.
     */
    private boolean fromTransition;
    /**
     * Captured from the window in enableSharedElementTransition; stays null when the window has no
     * enter transition.
     */
    private Transition sharedElementEnterTransition;
    /**
     * Assigned in initView before init runs; onPause, onResume and onBackPressed all dereference
     * it.
     */
    SampleVideo videoPlayer;
    /**
     * Created in init; onBackPressed reads its screen type, and onDestroy releases its listener
     * only when it is non-null.
     */
    OrientationUtils orientationUtils;
    private String videoUrl;
    private String thumbUrl;
    private String imageUrl;
    /**
     * Defaults to true when the extra is missing, so a caller has to pass false explicitly to hide
     * the button.
     */
    private boolean showDownloadButton;
    private Button downloadButton;


    /**
     * @return 是否存在共享元素进入转场
     */
    @TargetApi(21)
    private boolean enableSharedElementTransition() {
        // Returns true after attaching a listener that starts playback when the enter transition
        // ends; returns false, with no listener attached, when the window has no such transition.
        Transition transition = getWindow().getSharedElementEnterTransition();
        sharedElementEnterTransition = transition;
        if (sharedElementEnterTransition != null) {
            //监听动画的结束回调，并且重写了onTransitionEnd方法
            sharedElementEnterTransition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    //在动画结束回调中，开始播放视频
                    videoPlayer.startPlayLogic();
                    // The listener detaches itself, so it starts playback at most once for this
                    // transition object.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    private void requestStoragePermission() {
        // The download starts at once only when both storage permissions are already granted; if
        // either is missing, both are requested together with request code 1, and the answer
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadVideo();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }
    }

    private void downloadVideo() {
        FileDownloadUtil.downloadFile(this, videoUrl.contains("http") ? videoUrl : "https://" + videoUrl, DownLoadTypeEnum.VIDEO.getType(), "视频下载中");
    }

    private void playVideoWithTransition() {
        /*设置自定义控制器封面在Android L(API21)及以上版本才做动画，其余版本直接播放*/
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //推迟共享元素的 Transition
            postponeEnterTransition();
            /*对PlayView设置transitionName属性为IMG_TRANSITION, 使其与上一页面相应的View映射*/
            ViewCompat.setTransitionName(videoPlayer, PlayVideoActivity.IMG_TRANSITION_KEY);
            // The enter transition is postponed before the player gets IMG_TRANSITION_KEY as its
            // transition name and the end listener is attached; startPostponedEnterTransition then
            // releases it, and playback begins in onTransitionEnd rather than here.
            enableSharedElementTransition();
            //开始 postponed Transition
            startPostponedEnterTransition();

        } else {
            // Without the extra, or below API 21, playback starts right away with no animation.
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Opens this app's system details page through a "package:" URI built from its own package
     * name; the dialog and which parameters only match the click-listener shape.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Runs only after initView has read the extras, so videoUrl, thumbUrl and imageUrl hold their
     * Intent values here, possibly null.
     */
    private void init() {

        //切换画质
        SwitchVideoModel switchVideoModel1 = new SwitchVideoModel("普通", "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4");
        SwitchVideoModel switchVideoModel2 = new SwitchVideoModel("清晰", "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f30.mp4");

        List<SwitchVideoModel> list = new ArrayList();

        // The list has a single entry labelled 高清 and uses the same https-prefix rule as
        // downloadVideo; a missing VIDEO_URL extra leaves videoUrl null, and contains then throws.
        list.add(new SwitchVideoModel("高清", videoUrl.contains("http") ? videoUrl : ("https://" + videoUrl)));
        videoPlayer.setUp(list, true, "");

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(imageUrl)) {

            /*没有封面图时使用缩略图*/
            Glide.with(this).asBitmap().load("https://" + thumbUrl).into(imageView);

        } else {
            GlideLoadUtils.loadImage(imageView, "https://" + imageUrl, R.drawable.defaultlist, 0);

        }
        videoPlayer.setThumbImageView(imageView);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(view -> PlayVideoActivity.this.onFullscreenClick(view));
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> PlayVideoActivity.this.onBackButtonClick(view));
        //开始播放（根据是否有共享动画设计模式选择合适的动画方式）
        playVideoWithTransition();
    }

    private void showCancelToast(DialogInterface dialog, int which) {
        Toast.makeText(PlayVideoActivity.this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    private void onFullscreenClick(View view) {
        //直接横屏
        orientationUtils.resolveByClick();
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * The settings dialog appears only when shouldShowRequestPermissionRationale returns false for
     * the permission, as it does after "don't ask again"; when it returns true, nothing is shown
     * and the user can tap download again.
     */
    public void showPermissionDialog(String permission) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(PlayVideoActivity.this, permission)) {
            new AlertDialog.Builder(this).setTitle("操作提示").setMessage("注意：" +
                    "当前缺少必要权限！" +
                    "\n请点击“设置”-“权限”-打开所需权限" +
                    "\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权",
                            (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> showCancelToast(dialog, which))
                    .show();
        }
    }

    /**
     * In landscape, back simulates a fullscreen-button click to return to portrait and consumes
     * the event, so exiting takes a second back press.
     */
    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //手动点击按钮
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // After a shared-element entry on API 21 or higher, super.onBackPressed lets the framework
        // run the reverse transition; otherwise finish waits 500 ms and exits with a fade.
        if (fromTransition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    //淡入淡出退出动画
                    PlayVideoActivity.this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationUtils is assigned only in init, so this guard covers a destroy that happens
        // before init.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // isallow starts true, so an empty grantResults array, which Android delivers when a
        // request is interrupted, also leads to the download.
        boolean isallow = true;
        // One denial marks the whole request as refused: read granted with write denied leads to
        // the dialog.
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                isallow = false;
                break;
            }
        }

        // requestCode is not checked, so every permission result arriving here is handled as the
        // storage request.
        if (isallow) {
            downloadVideo();
            Toast.makeText(PlayVideoActivity.this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first requested permission is passed to the rationale check.
            showPermissionDialog(permissions[0]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void initView() {
        super.initView();
        videoPlayer = findViewById(R.id.video_player);

        fromTransition = getIntent().getBooleanExtra(TRANSITION_KEY, false);
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        thumbUrl = getIntent().getStringExtra(VIDEO_THUMB_KEY);
        imageUrl = getIntent().getStringExtra(VIDEO_IMG_KEY);

        // The download button stays visible unless the caller explicitly passes false.
        showDownloadButton = getIntent().getBooleanExtra(SHOW_DOWNLOAD_BTN_KEY, true);

        downloadButton = findViewById(R.id.btn_down);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });

        if (showDownloadButton) {
            downloadButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        // init must come after the extras are read, because it builds the play list and cover from
        // them.
        init();
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_play_video;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


}
