/*
 * Keeps the ActivityController of each screen a test opens and, in closeAll, takes each through
 * pause, stop and destroy, newest first, then forgets them so the same instance can serve another
 * test.
 */
package com.solmerel.memories;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens, each set up as a user reaches it, and closed again after the test (the
 * last opened first), so that their music and late answers don't reach the next test.
 */
public final class Pages {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }
}
