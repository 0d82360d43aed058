// Stand-in for the TUIKit demo app (package com.tencent.qcloud.tim.demo, never published): only the members this app calls.
package com.tencent.qcloud.tim.demo;

import android.app.Application;

/** Holds the application that the app hands over (its own Application in place of the demo's). */
public class DemoApplication {
    private static Application instance;

    public static Application instance() {
        return instance;
    }

    public static void setInstance(Application application) {
        instance = application;
    }
}
