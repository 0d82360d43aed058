// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.net.Uri;

import java.io.File;

public class FileUtil {
    /** A file: Uri for the path (the real one hands out a FileProvider Uri), or null. */
    public static Uri getUriFromPath(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return Uri.fromFile(new File(path));
    }

    /** The file path behind a file: Uri; any other Uri is kept as its string. */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // TUIKit resolves a content: Uri to a file path through the content resolver. In this stub
        // such a Uri comes back as its own string, and buildImageMessage then passes that string
        // to createImageMessage as the path.
        return uri.toString();
    }
}
