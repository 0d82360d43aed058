// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which is not served here: only the members
// this app calls. The show type is global, as in the real library.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keep the video's own aspect ratio, fitted inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Keep the aspect ratio but fill the view, cropping the overflow. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretch to the view's size. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int TYPE = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return TYPE;
    }

    public static void setShowType(int type) {
        TYPE = type;
    }
}
