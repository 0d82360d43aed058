// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo.helper;

/** Holds the call/live module's listener; null until that module registers one. */
public class TUIKitLiveListenerManager {
    private static final TUIKitLiveListenerManager INSTANCE = new TUIKitLiveListenerManager();

    private IBaseLiveListener baseCallListener;

    public static TUIKitLiveListenerManager getInstance() {
        return INSTANCE;
    }

    public IBaseLiveListener getBaseCallListener() {
        return baseCallListener;
    }
}
