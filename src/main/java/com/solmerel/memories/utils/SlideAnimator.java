/*
 * Static helpers that move a view along translationX. startScroll starts an endless back-and-forth
 * between 0 and the free width, 4 s per leg, chained through SlideBackListener and
 * RestartListener. startLoop runs one 6 s pass with the caller's listener. Animators are kept in
 * static fields so stopAll can cancel whichever one is running, which means only one view's
 * animation is tracked at a time.
 */
package com.solmerel.memories.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideAnimator {
    private static ObjectAnimator slideAnimator;
    private static ObjectAnimator forwardAnimator;
    static ObjectAnimator backAnimator;
    /**
     * Set true by stopAll and false by startScroll; RestartListener reads it to end the cycle.
     */
    static boolean stopped;
    public static boolean active;
    private static ObjectAnimator loopAnimator;

    private static void startSlide(View view, int dis) {

        slideAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, dis);
        slideAnimator.setDuration(4000);
        slideAnimator.start();
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                SlideAnimator.slideBack(view, dis);
            }
        });

    }

    public static void stopAll(View view) {
        // clearAnimation does not stop ObjectAnimators, so each stored animator is also cancelled
        // and set to null.
        view.clearAnimation();
        stopped = true;
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if (forwardAnimator != null) {
            forwardAnimator.cancel();
            forwardAnimator = null;
        }
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
            loopAnimator = null;
        }

    }

    static void slideBack(View view, int dis) {
        forwardAnimator = ObjectAnimator.ofFloat(view, "translationX", dis, 0);
        forwardAnimator.setDuration(4000);
        forwardAnimator.start();
        forwardAnimator.addListener(new SlideBackListener(view, dis));
    }

    public static void startScroll(View view, int width) {
        stopped = false;
        active = true;
        // Example: width 1000 and a measured view width of 300 give dis = 700, so the view slides
        // from 0 to 700; an unmeasured view (width 0) slides the full 1000.
        startSlide(view, width - view.getMeasuredWidth());
    }

    public static void startLoop(View view, int width, AnimatorListenerAdapter listener) {
        int wd2 = view.getMeasuredWidth();
        // Example: wd2 = 300 and width = 1000 run translationX from 300 to -400 (-1000 + 600).
        loopAnimator = ObjectAnimator.ofFloat(view, "translationX", wd2, -width + wd2 * 2);
        loopAnimator.setDuration(6000);
        loopAnimator.start();
        loopAnimator.addListener(listener);
    }
}
