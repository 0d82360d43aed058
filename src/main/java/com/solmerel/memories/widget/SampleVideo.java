/*
 * Adds only a setUp overload over CustomVideoPlayer and passes the quality list, cache flag and
 * title to setUpSwitchList; every constructor passes its arguments through unchanged.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solmerel.memories.bean.SwitchVideoModel;

import java.util.List;

/**
 * The video player of the album and play pages: a CustomVideoPlayer set up from a list of
 * quality entries (the first entry plays).
 */
public class SampleVideo extends CustomVideoPlayer {

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    /** Same as setUpSwitchList: the list must not be empty. */
    public boolean setUp(List<SwitchVideoModel> list, boolean cacheWithPlay, String title) {
        // Returns whatever setUpSwitchList returns and makes no checks of its own.
        return setUpSwitchList(list, cacheWithPlay, title);
    }
}
