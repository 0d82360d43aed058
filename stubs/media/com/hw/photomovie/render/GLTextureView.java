// Stand-in for PhotoMovie's GLTextureView (yellowcath/PhotoMovie, JitPack), which is not served here: only
// the members this app calls. The real view runs its own GL render thread, which onPause()/onResume()
// suspend and restart with the activity; this stand-in is a plain TextureView with no render thread, so
// there is nothing to suspend.
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call from the activity's onPause(). */
    public void onPause() {
    }

    /** Call from the activity's onResume(). */
    public void onResume() {
    }
}
