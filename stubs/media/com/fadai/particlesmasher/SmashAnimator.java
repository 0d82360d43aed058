// Stand-in for ParticleSmasher's SmashAnimator (ifadai/ParticleSmasher, JitPack), which is not served here:
// only the members this app calls. Shrinks and fades the view out (drifting down for the drop style); the
// listener hears start and end as with the real particle animation.
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class SmashAnimator {

    public static final int STYLE_EXPLOSION = 1;
    public static final int STYLE_DROP = 2;

    /** Start and end of a smash; override what you need. */
    public abstract static class OnAnimatorListener {
        public void onAnimatorStart() {
        }

        public void onAnimatorEnd() {
        }
    }

    private final View mAnimatorView;
    private int mStyle = STYLE_EXPLOSION;
    private long mDuration = 1500;
    private long mStartDelay = 150;
    private float mHorizontalMultiple = 3;
    private float mVerticalMultiple = 4;
    private OnAnimatorListener mOnExplosionListener;

    SmashAnimator(View view) {
        mAnimatorView = view;
    }

    public SmashAnimator setStyle(int style) {
        mStyle = style;
        return this;
    }

    public SmashAnimator setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public SmashAnimator setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        return this;
    }

    public SmashAnimator setHorizontalMultiple(float horizontalMultiple) {
        mHorizontalMultiple = horizontalMultiple;
        return this;
    }

    public SmashAnimator setVerticalMultiple(float verticalMultiple) {
        mVerticalMultiple = verticalMultiple;
        return this;
    }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) {
        mOnExplosionListener = listener;
        return this;
    }

    public void start() {
        // Here the multiples only set the fade-out: a 200 px tall view with vertical multiple 4
        // drifts 200 px down under the drop style, and horizontal multiple 3 shrinks it to a
        // third; in the real library they set how far the particles spread.
        float drop = mStyle == STYLE_DROP ? mAnimatorView.getHeight() * mVerticalMultiple / 4f : 0f;
        float scale = 1f / Math.max(1f, mHorizontalMultiple);
        ViewPropertyAnimator animator = mAnimatorView.animate()
                .alpha(0f)
                .scaleX(scale)
                .scaleY(scale)
                .translationY(drop)
                .setStartDelay(mStartDelay)
                .setDuration(mDuration);
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnExplosionListener != null) {
                    mOnExplosionListener.onAnimatorStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator.setListener(null);
                if (mOnExplosionListener != null) {
                    mOnExplosionListener.onAnimatorEnd();
                }
            }
        });
        animator.start();
    }
}
