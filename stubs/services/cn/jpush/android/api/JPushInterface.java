// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served here: only the members this app calls.
// There is no push service behind it: calls are recorded, and no registration id is ever issued, so
// getRegistrationID answers "" as the real SDK does before registration succeeds.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /**
     * Only notes a non-null context; JPush starts push registration here.
     */
    public static void init(Context context) {
        initialized = context != null;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
