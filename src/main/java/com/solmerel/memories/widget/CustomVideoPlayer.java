/*
 * Extends the GSYVideoPlayer standard player with a list of switchable videos, plus display-ratio
 * and mirror settings that are carried into and out of full screen. setUpSwitchList and
 * setUpSwitchListCached start the entry at currentIndex. startWindowFullscreen copies the list and
 * settings into the new full-screen player. resolveNormalVideoShow copies them back from the
 * player it is given, sets the video up again, and reapplies the ratio. Rotation and mirroring are
 * transforms on the render view, so they are reapplied whenever a surface appears or changes size.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    private List<SwitchVideoModel> switchVideoList = new ArrayList<>();

    /**
     * 显示模式
     */
    private int showType = 0;

    /**
     * 显示镜像
     */
    private int mirrorMode = 0;

    /**
     * 当前切换视频的所在下标
     */
    private int currentIndex = 0;


    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_player_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initViews();
    }

    private void initViews() {
    }

    /**
     * The list is kept by reference, not copied; currentIndex must lie within it, so an empty list
     * throws from get.
     */
    public boolean setUpSwitchListCached(List<SwitchVideoModel> list, boolean cacheWithPlay, File cachePath, String title) {
        switchVideoList = list;
        return setUp(list.get(currentIndex).getUrl(), cacheWithPlay, cachePath, title);
    }

    /**
     * Same as setUpSwitchListCached, but with no explicit cache directory.
     */
    public boolean setUpSwitchList(List<SwitchVideoModel> list, boolean cacheWithPlay, String title) {
        switchVideoList = list;
        return setUp(list.get(currentIndex).getUrl(), cacheWithPlay, title);
    }

    private void clearSwitchState() {
    }

    /**
     * 设置显示比例
     */
    private void applyShowType() {
        // Skipped until the player has played, so settings copied earlier take effect only if this
        // method is called again later.
        if (!mHadPlay) {
            return;
        }
        // Maps the local choice to GSYVideoType values: 3 becomes 4, 4 becomes -4, and 0, 1 and 2
        // keep their number. Any other value leaves the type unchanged but still refreshes the
        // view. setShowType is a static call on GSYVideoType, not a call on this player.
        if (showType == 1) {
            GSYVideoType.setShowType(1);
        } else if (showType == 2) {
            GSYVideoType.setShowType(2);
        } else if (showType == 3) {
            GSYVideoType.setShowType(4);
        } else if (showType == 4) {
            GSYVideoType.setShowType(-4);
        } else if (showType == 0) {
            GSYVideoType.setShowType(0);
        }
        changeTextureViewShowType();
        GSYRenderView renderView = mTextureView;
        if (renderView != null)
            renderView.requestLayout();
    }

    /**
     * 设置旋转
     */
    private void applyRotation() {
        if (!mHadPlay) {
            return;
        }
        // mRotate comes from the base player and is applied only once playback has started.
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * 设置镜像
     */
    protected void applyMirror() {
        Matrix mMatrix;
        // A mirrorMode outside 0 to 2 leaves the current transform in place.
        switch (mirrorMode) {
            case 0: // 正常
                mMatrix = new Matrix();
                // Scaling by 1 gives the identity matrix, which clears an earlier flip.
                mMatrix.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(mMatrix);
                mTextureView.invalidate();
                break;
            case 1: //水平镜像
                mMatrix = new Matrix();
                // Flips around the vertical centre line: with a width of 1080 the pivot is 540, so
                // x 0 maps to 1080 and x 1080 maps to 0.
                mMatrix.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(mMatrix);
                mTextureView.invalidate();
                break;
            case 2: //垂直镜像
                mMatrix = new Matrix();
                // Flips the same way around the horizontal centre line, with the pivot at half the
                // height.
                mMatrix.setScale(1, -1, 0, mTextureView.getHeight() / 2);
                mTextureView.setTransform(mMatrix);
                mTextureView.invalidate();
                break;
        }
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The flip pivot depends on the view size, so the mirror is rebuilt after every resize.
        applyMirror();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Reapplying on each new surface keeps rotation and mirror in force on the view that now
        // shows the video.
        applyRotation();
        applyMirror();
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // The player passed in is cast to this class, so it must be a CustomVideoPlayer. Its index
        // and settings are copied back before the video is set up again from the shared list,
        // using this player's cache flags and title.
        if (gsyVideoPlayer != null) {
            CustomVideoPlayer sampleCoverVideo = (CustomVideoPlayer) gsyVideoPlayer;
            currentIndex = sampleCoverVideo.currentIndex;
            showType = sampleCoverVideo.showType;
            mirrorMode = sampleCoverVideo.mirrorMode;
            setUpSwitchListCached(switchVideoList, mCache, mCachePath, mTitle);
            applyShowType();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the base class creating the full-screen player as this same class.
        // The list is shared, not copied, and the ratio is applied on the new player.
        CustomVideoPlayer sampleCoverVideo = (CustomVideoPlayer)super.startWindowFullscreen(context, actionBar, statusBar);
        sampleCoverVideo.currentIndex = currentIndex;
        sampleCoverVideo.showType = showType;
        sampleCoverVideo.mirrorMode = mirrorMode;
        sampleCoverVideo.switchVideoList = switchVideoList;
        sampleCoverVideo.applyShowType();
        return sampleCoverVideo;
    }
}
