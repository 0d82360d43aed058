/*
 * Starts the return leg of the slide loop: when forwardAnimator (distance to 0) ends, it runs
 * backAnimator from 0 to distance for 4 s and chains a RestartListener.
 */
package com.solmerel.memories.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class SlideBackListener extends AnimatorListenerAdapter {
    /**
     * view and distance are read by RestartListener through its outer field to build the next leg.
     */
    final View view;
    final int distance;

    SlideBackListener(View view, int distance) {
        this.view = view;
        this.distance = distance;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Stored in SlideAnimator's static field so stopAll can cancel this leg.
        SlideAnimator.backAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, distance);
        SlideAnimator.backAnimator.setDuration(4000);
        SlideAnimator.backAnimator.start();
        SlideAnimator.backAnimator.addListener(new RestartListener(this));
    }
}
