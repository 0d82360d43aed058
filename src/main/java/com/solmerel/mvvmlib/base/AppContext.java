/*
 * Sets the static instance as soon as the application object is built and again in onCreate, so
 * the three static getters return it from then on. onCreate registers lifecycle callbacks that add
 * each created activity to AppManager and remove it when it is destroyed; the other callbacks do
 * nothing.
 */
package com.solmerel.mvvmlib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Base Application: keeps the running instance for static access and tracks the live activities
 * in AppManager.
 */
public class AppContext extends Application {

    private static AppContext instance;

    /**
     * Set here as well, so code that runs before onCreate, such as content providers, already
     * finds the instance.
     */
    public AppContext() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The callbacks are registered in onCreate, so only activities created after that
                // are tracked.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static Application get() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
