/*
 * Builds a pair of slide-and-fade animations for a page change, both lasting 600 ms. The incoming
 * page moves from one parent width to the right into place while fading in. The outgoing page
 * moves one parent width to the left while fading out.
 */
package com.solmerel.memories.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** In and out animations for paging a ViewFlipper: the new page slides in from the right. */
public class FlipAnimUtils {

    private static final long DURATION = 600;

    public static Animation flipInAnimation() {
        // true makes the set's interpolator apply to both children, so the movement and the fade
        // keep the same pace.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // The duration is set on the set, which applies it to both children.
        set.setDuration(DURATION);
        return set;
    }

    public static Animation flipOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        return set;
    }
}
