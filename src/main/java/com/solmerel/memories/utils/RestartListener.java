/*
 * Closes each round of the slide loop: when backAnimator (0 to distance) ends, it starts the next
 * slideBack leg unless stopAll has set the stopped flag.
 */
package com.solmerel.memories.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RestartListener extends AnimatorListenerAdapter {
    final SlideBackListener outer;

    RestartListener(SlideBackListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // ObjectAnimator.cancel() also fires onAnimationEnd, so without this check cancelling
        // backAnimator in stopAll would start a new leg.
        if (!SlideAnimator.stopped) {
            SlideAnimator.slideBack(outer.view, outer.distance);
        }

    }
}
