// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: the control part of
// the player view (start/fullscreen/back buttons, title, cover, fullscreen switch) with the members this app
// uses. Views are taken from the layout of getLayoutId() by the library's id names (surface_container,
// thumb, start, back, title, fullscreen); whatever the layout lacks is created in code.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected View mStartButton;

    protected ImageView mBackButton;

    protected ImageView mFullscreenButton;

    protected TextView mTitleTextView;

    protected RelativeLayout mThumbImageViewLayout;

    protected View mThumbImageView;

    /** Whether a tap on the picture pauses and resumes. */
    protected boolean mIsTouchWiget;

    /** In the fullscreen copy: the player it was opened from. */
    private GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mIsTouchWiget = true;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mTextureViewContainer = findGSYView("surface_container");
        if (mTextureViewContainer == null) {
            mTextureViewContainer = new FrameLayout(context);
            mTextureViewContainer.setBackgroundColor(Color.BLACK);
            addView(mTextureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout = findGSYView("thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStartButton = findGSYView("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
        }
        mTitleTextView = findGSYView("title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setVisibility(GONE);
            addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        mBackButton = findGSYView("back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mBackButton.setVisibility(GONE);
            addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        mFullscreenButton = findGSYView("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        // In this stub a tap on the picture pauses or resumes when mIsTouchWiget is set; in the
        // library a tap shows or hides the controls, and mIsTouchWiget turns the swipe gestures
        // on.
        mTextureViewContainer.setOnClickListener(v -> {
            if (mIsTouchWiget && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                clearFullscreenLayout();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        if (mIfCurrentIsFullscreen) {
            mBackButton.setVisibility(VISIBLE);
            mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findGSYView(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean showCover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(showCover && mThumbImageView != null ? VISIBLE : INVISIBLE);
        }
        if (mStartButton != null) {
            mStartButton.setVisibility(state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
            if (mStartButton instanceof ImageView && findGSYView("start") == null) {
                ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            }
        }
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
    }

    /** Shows the given view as the cover until the video plays. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) {
            return;
        }
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setStateAndUi(mCurrentState);
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * Opens a fullscreen copy of this player (same class, built with the (Context, Boolean) constructor)
     * over the activity's content and continues playback there.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = getActivityContext(context);
        if (activity == null) {
            return null;
        }
        // The actionBar argument is ignored in this stub; the library hides the action bar when it
        // is true.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            full = constructor.newInstance(activity, true);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        vp.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mSmallPlayer = this;
        full.mRotate = mRotate;
        full.mIsTouchWiget = mIsTouchWiget;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.setUp(mOriginUrl, mCache, mCachePath, mTitle);
        // Playback moves by stopping this player and preparing the copy anew from the saved
        // position, so the video reloads; the library hands its one shared player over without
        // reloading.
        boolean wasActive = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PREPAREING;
        long position = getCurrentPositionWhenPlaying();
        onCompletion();
        if (wasActive) {
            full.mSeekOnStart = position;
            full.startPlayLogic();
        }
        return full;
    }

    /** Leaves fullscreen: removes this fullscreen copy and hands playback back to the small player. */
    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ViewGroup vp = (ViewGroup) getParent();
        Activity activity = getActivityContext(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mSmallPlayer != null) {
            mSmallPlayer.resolveNormalVideoShow(this, vp, this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
        } else if (vp != null) {
            vp.removeView(this);
        }
    }

    /**
     * Back from fullscreen: removes the fullscreen view oldF from vp and continues the fullscreen
     * player's video here.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer == null) {
            return;
        }
        // As on entering fullscreen, the stub reloads the video here at the saved position instead
        // of taking over the library's shared player.
        boolean wasActive = gsyVideoPlayer.mCurrentState == CURRENT_STATE_PLAYING
                || gsyVideoPlayer.mCurrentState == CURRENT_STATE_PAUSE
                || gsyVideoPlayer.mCurrentState == CURRENT_STATE_PREPAREING;
        long position = gsyVideoPlayer.getCurrentPositionWhenPlaying();
        gsyVideoPlayer.onCompletion();
        mRotate = gsyVideoPlayer.mRotate;
        setUp(gsyVideoPlayer.mOriginUrl, gsyVideoPlayer.mCache, gsyVideoPlayer.mCachePath, gsyVideoPlayer.mTitle);
        if (wasActive) {
            mSeekOnStart = position;
            startPlayLogic();
        }
    }
}
