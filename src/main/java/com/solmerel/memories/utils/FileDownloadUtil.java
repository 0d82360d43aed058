/*
 * Saves a remote file into AppConstants.DCIM_DIR_PATH on a one-off background thread and toasts
 * from the main thread. The caller's tip toast shows at once. The thread then creates the folder,
 * streams the OkHttp response body into the target file, and posts the outcome back through a
 * main-looper Handler. On success a media scanner broadcast lets galleries list the file; on
 * failure any partial file is deleted and a failure toast is shown.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a picture or video into the public DCIM folder, in the background, with a toast when
 * it starts (the given text) and when it ends; the saved file is announced to the media scanner.
 */
public class FileDownloadUtil {

    /**
     * A single client serves every download, so its connection and thread pools are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * @param name a file name, or just an extension such as ".jpg" (the name is then the time)
     * @param tip  shown when the download starts
     */
    public static void downloadFile(Context context, String url, String name, String tip) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        // The application context outlives any activity, so the thread and the posted toasts do
        // not hold on to the caller's activity.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // Anything not starting with "http" gets https added, for example "host/v.mp4"; urls
        // already starting with "http" are kept as they are.
        final String fullUrl = url.startsWith("http") ? url : "https://" + url;
        // A null or empty name becomes the bare time-based name from newFileName with no
        // extension; ".mp4" becomes that name followed by ".mp4".
        String fileName = name == null || name.isEmpty() ? DateUtils.newFileName()
                : name.startsWith(".") ? DateUtils.newFileName() + name : name;
        final File target = new File(AppConstants.DCIM_DIR_PATH, fileName);
        Toast.makeText(app, tip, Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            boolean ok = false;
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    // The result of mkdirs is not checked. If the folder cannot be made, opening
                    // the output stream throws and the download counts as failed.
                    dir.mkdirs();
                }
                Request request = new Request.Builder().url(fullUrl).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body leaves ok false, so the target is deleted
                    // and the failure toast is shown.
                    if (response.isSuccessful() && body != null) {
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        ok = true;
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException covers a url OkHttp cannot parse; other runtime
                // exceptions are not caught here.
                ok = false;
            }
            final boolean saved = ok;
            // Toasts and the broadcast are posted to the main looper, so they run on the UI
            // thread.
            main.post(() -> {
                if (saved) {
                    app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                    Toast.makeText(app, "已保存到 " + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else {
                    // Deleting also removes a partly written file left by an interrupted read.
                    target.delete();
                    Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }, "file-download").start();
    }
}
