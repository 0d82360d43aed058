// Stand-in for ParticleSmasher (ifadai/ParticleSmasher, JitPack), which is not served here: only the members
// this app calls. The real library redraws the view as flying particles on an overlay; this stand-in plays
// a plain shrink-and-fade of the view itself, with the same timing and callbacks.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {

    /**
     * The activity is ignored here; the real smasher adds its particle overlay to that activity's
     * window.
     */
    public ParticleSmasher(Activity activity) {
    }

    /** Starts configuring the smash animation of the given view. */
    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }

    /** Brings a smashed view back to its normal size and opacity (its visibility is left as it is). */
    public void reShowView(View view) {
        view.animate().setListener(null).setDuration(100).setStartDelay(0)
                .scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).alpha(1f).start();
    }
}
