// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: only the members
// this app uses. getLayoutId() returns 0 here (the library's own standard layout is not available), which
// makes the base class build its controls in code; subclasses return their own layout.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    /**
     * Only prepares here; the library's also reports onClickStartThumb and starts the controls'
     * hide timer.
     */
    @Override
    public void startPlayLogic() {
        prepareVideo();
    }
}
