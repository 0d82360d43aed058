// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: only the members
// this app calls. Wraps the TextureView that shows the video (the real one can also wrap a SurfaceView or
// a GL view).
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {

    protected GSYTextureView mShowView;

    /**
     * Creates the render view and puts it, centred, into the container (replacing what was there).
     */
    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        mShowView = new GSYTextureView(context, videoParamsListener);
        mShowView.setIGSYSurfaceListener(gsySurfaceListener);
        mShowView.setRotation(rotate);
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        // Always FrameLayout params here, whereas the real render view gives a RelativeLayout
        // container centred RelativeLayout params, so the centring holds only in a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textureViewContainer.addView(mShowView, params);
    }

    public void requestLayout() {
        if (mShowView != null) {
            mShowView.requestLayout();
        }
    }

    public void invalidate() {
        if (mShowView != null) {
            mShowView.invalidate();
        }
    }

    public void setRotation(float rotation) {
        if (mShowView != null) {
            mShowView.setRotation(rotation);
        }
    }

    public void setTransform(Matrix transform) {
        if (mShowView != null) {
            mShowView.setTransform(transform);
        }
    }

    public int getWidth() {
        return mShowView == null ? 0 : mShowView.getWidth();
    }

    public int getHeight() {
        return mShowView == null ? 0 : mShowView.getHeight();
    }
}
