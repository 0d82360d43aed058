// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: the playback part
// of the player view with the members this app uses. Plays through android.media.MediaPlayer (the real
// library uses ijkplayer's native code).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public abstract class GSYVideoView extends GSYTextureRenderView implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;

    protected Context mContext;

    /** Set once the video has started playing at least once. */
    protected boolean mHadPlay;

    /** The real library caches while playing; kept for callers, the stand-in streams directly. */
    protected boolean mCache;

    protected File mCachePath;

    protected String mTitle;

    protected String mOriginUrl;

    protected String mUrl;

    protected boolean mIfCurrentIsFullscreen;

    /** Position to seek to once prepared, in ms. */
    protected long mSeekOnStart = -1;

    protected VideoAllCallBack mVideoAllCallBack;

    private MediaPlayer mMediaPlayer;
    private int mCurrentVideoWidth;
    private int mCurrentVideoHeight;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void setStateAndUi(int state);

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * Sets the source. Returns false (and keeps playing) when this same url is already loaded.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mMediaPlayer != null && url != null && url.equals(mOriginUrl)) {
            return false;
        }
        releasePlayer();
        mOriginUrl = url;
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack mVideoAllCallBack) {
        this.mVideoAllCallBack = mVideoAllCallBack;
    }

    /**
     * Stops whatever else plays, then loads mUrl and starts it once prepared.
     */
    protected void prepareVideo() {
        if (mUrl == null) {
            return;
        }
        GSYMediaPlayerListener previous = GSYVideoManager.instance().listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        GSYVideoManager.instance().setListener(this);
        releasePlayer();
        // Each view owns its MediaPlayer in this stub, and GSYVideoManager only records which view
        // is playing; in the library the manager holds one player shared by all views.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mCurrentVideoWidth = width;
            mCurrentVideoHeight = height;
            if (mTextureView != null) {
                mTextureView.requestLayout();
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        addTextureView();
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mMediaPlayer.prepareAsync();
    }

    private void onPrepared() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = -1;
        }
        mMediaPlayer.start();
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    private void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        releasePlayer();
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    private void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /** Called by GSYVideoManager when this view has to stop. */
    @Override
    public void onCompletion() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Stops this view's video and frees its player. */
    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public int getCurrentVideoWidth() {
        return mCurrentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return mCurrentVideoHeight;
    }

    @Override
    protected void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    @Override
    protected void releaseSurface(Surface surface) {
        if (surface != null) {
            surface.release();
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    protected Activity getActivityContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
