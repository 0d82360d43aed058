// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java / io.github.carguo:gsyvideoplayer-java), which is
// not served here: only the members this app calls. The real manager owns one shared ijkplayer instance;
// here each player view owns an android.media.MediaPlayer and the manager remembers which view plays.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Stops and releases whatever is playing.
     */
    public static void releaseAllVideos() {
        // The real manager also releases its one shared player after onCompletion; here there is
        // none, so stopping rests wholly on the listener.
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) {
            instance().setListener(null);
            current.onCompletion();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }
}
