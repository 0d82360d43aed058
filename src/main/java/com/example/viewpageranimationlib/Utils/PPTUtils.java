/*
 * Turns a resource id into a name-based resource URI string.
 */
package com.example.viewpageranimationlib.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

/** Helpers for the PPT (photo slideshow) banner. */
public class PPTUtils {

    /** "android.resource://<package>/<type>/<name>" of a resource, loadable by Glide or MediaPlayer. */
    public static String getResourcesUri(Context context, int resId) {
        Resources res = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + res.getResourcePackageName(resId) + "/"
                + res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId);
    }
}
