/*
 * Reads the installed versionName of the context's own package and falls back to a build constant.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version. */
public class AppVersionUtils {

    /** versionName from the package manager; the app's own AppConfig.VERSION_NAME when the manifest names none. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests only the basic PackageInfo; a null versionName and a missing
            // package both end in AppConfig.VERSION_NAME.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? com.solmerel.memories.AppConfig.VERSION_NAME : name;
        } catch (PackageManager.NameNotFoundException e) {
            return com.solmerel.memories.AppConfig.VERSION_NAME;
        }
    }
}
