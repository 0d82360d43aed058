/*
 * A single instance guards one list of activities with its own lock. AppContext's callbacks add
 * and remove entries, and the finish and clear methods empty the list.
 */
package com.solmerel.mvvmlib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (AppContext registers them through lifecycle callbacks),
 * so that they can be finished all at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Package-private: only code in this package can change the list.
     */
    synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity.
     */
    public synchronized void finishAllActivity() {
        // Loops over a copy of the list; activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared now rather than waiting for each onActivityDestroyed; the later removeActivity
        // calls find nothing and change nothing.
        activities.clear();
    }

    public void finishAll() {
        finishAllActivity();
    }

    /**
     * Forgets the tracked activities without finishing them.
     */
    public synchronized void clearState() {
        activities.clear();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void exitApp() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
