// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: sizes the render
// view from the video size, the global show type and the rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }

    private final MeasureFormVideoParamsListener mParamsListener;
    private int mMeasuredWidth;
    private int mMeasuredHeight;

    /**
     * The view argument is ignored in this stub, unlike the library's helper, which keeps a weak
     * reference to it.
     */
    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
        mParamsListener = listener;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        boolean turned = rotate % 180 != 0;
        if (turned) {
            // The view is drawn turned by 90 degrees, so it must fit the parent with sides swapped.
            int t = parentWidth;
            parentWidth = parentHeight;
            parentHeight = t;
        }
        int videoWidth = mParamsListener == null ? 0 : mParamsListener.getCurrentVideoWidth();
        int videoHeight = mParamsListener == null ? 0 : mParamsListener.getCurrentVideoHeight();
        int type = GSYVideoType.getShowType();
        if (type == GSYVideoType.SCREEN_MATCH_FULL || videoWidth <= 0 || videoHeight <= 0
                || parentWidth <= 0 || parentHeight <= 0) {
            mMeasuredWidth = parentWidth;
            mMeasuredHeight = parentHeight;
            return;
        }
        float ratio;
        if (type == GSYVideoType.SCREEN_TYPE_16_9) {
            ratio = 16f / 9f;
        } else if (type == GSYVideoType.SCREEN_TYPE_4_3) {
            ratio = 4f / 3f;
        } else {
            ratio = videoWidth / (float) videoHeight;
        }
        boolean fitWidth = parentWidth / (float) parentHeight < ratio;
        if (type == GSYVideoType.SCREEN_TYPE_FULL) {
            fitWidth = !fitWidth;
        }
        if (fitWidth) {
            mMeasuredWidth = parentWidth;
            mMeasuredHeight = Math.round(parentWidth / ratio);
        } else {
            mMeasuredHeight = parentHeight;
            mMeasuredWidth = Math.round(parentHeight * ratio);
        }
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
