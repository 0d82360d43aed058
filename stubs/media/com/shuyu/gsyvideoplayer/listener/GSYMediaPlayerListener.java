// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: only the members
// this app's players need.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    /** Playback was stopped from outside (another video started or everything was released). */
    void onCompletion();
}
