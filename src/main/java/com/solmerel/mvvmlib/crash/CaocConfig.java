/*
 * Holds one process-wide crash configuration in the static current field; Builder builds it and
 * apply publishes it. Installing wraps whatever default uncaught-exception handler exists, first
 * unwrapping one of its own, so repeated apply calls replace handlers rather than stack them. The
 * installed handler reads current at crash time, so a later apply with enabled false turns logging
 * and restart off without removing the handler. Restart goes through AlarmManager because the
 * crashing process is about to end.
 */
package com.solmerel.mvvmlib.crash;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solmerel.mvvmlib.base.AppContext;

/**
 * Crash handling settings, in the style of CustomActivityOnCrash. apply() stores them and, when
 * enabled, installs an uncaught-exception handler that logs the crash (with its stack trace when
 * showErrorDetails is set), schedules restartActivity to start after restartDelay milliseconds
 * (when showRestartButton is set and an activity is given), then hands the crash to the handler
 * that was installed before. There is no error screen: backgroundMode, trackActivities and
 * errorDrawable are only stored.
 */
public class CaocConfig {

    private static final String TAG = "CaocConfig";

    /**
     * Defaults until apply runs: everything enabled but no restart activity, so no restart is
     * scheduled.
     */
    private static CaocConfig current = new CaocConfig();

    private int backgroundMode = 1;
    private boolean enabled = true;
    private boolean trackActivities = false;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private int restartDelay = 0;
    private int errorDrawable = 0;
    private Class<? extends Activity> restartActivity;

    public static class Builder {
        /**
         * Each builder fills its own instance, and apply publishes it whole, replacing every
         * earlier setting, including ones this builder left at default.
         */
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder restartDelay(int restartDelay) {
            config.restartDelay = restartDelay;
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivity) {
            config.restartActivity = restartActivity;
            return this;
        }

        public void apply() {
            // Published even when enabled is false, so an already installed handler sees the
            // switch.
            current = config;
            if (config.enabled) {
                install();
            }
        }
    }

    private static void install() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Unwrapping keeps the chain at one CrashHandler: after two apply calls it links to the
        // original handler, not to the first CrashHandler.
        if (previous instanceof CrashHandler) {
            previous = ((CrashHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Read once, so every check during this crash uses the same configuration object.
            CaocConfig config = current;
            if (config.enabled) {
                if (config.showErrorDetails) {
                    Log.e(TAG, "App crashed in thread " + thread.getName(), throwable);
                } else {
                    Log.e(TAG, "App crashed in thread " + thread.getName() + ": " + throwable);
                }
                scheduleRestart(config);
            }
            // Null when no handler existed before install; the crash then goes no further here.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }

        private void scheduleRestart(CaocConfig config) {
            Context context = AppContext.getContext();
            // Without a restart activity or an application context there is nothing to start.
            if (!config.showRestartButton || config.restartActivity == null || context == null) {
                return;
            }
            try {
                Intent intent = new Intent(context, config.restartActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time; for example restartDelay 0 makes the alarm due at
                // once.
                alarm.set(AlarmManager.RTC, System.currentTimeMillis() + config.restartDelay, pending);
            } catch (Exception e) {
                Log.e(TAG, "Could not schedule the restart", e);
            }
        }
    }
}
