/*
 * Static helpers that move image data between bitmaps, files, app assets and raw byte arrays.
 * Bitmaps are written as JPEG at quality 100 through saveBitmap, which both the view-screenshot
 * and the video-frame paths call, and are read back with loadBitmap. Asset copies go through
 * copyAndClose, which streams in 1024-byte chunks and then closes both streams. Paths are built by
 * plain string concatenation, so directory arguments are expected to end with a separator.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class BitmapFileUtils {

    /**
     * Returns the raw pixel bytes in the bitmap's own config, not an encoded image. The array size
     * is getByteCount, so a 100x50 ARGB_8888 bitmap gives 100 * 50 * 4 = 20000 bytes, and the
     * buffer is allocated at exactly that size so copyPixelsToBuffer fills it.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        int length = bitmap.getByteCount();
        ByteBuffer dst = ByteBuffer.allocate(length);
        bitmap.copyPixelsToBuffer(dst);
        return dst.array();
    }

    private static void closeInputStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeOutputStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int lenght = 0;
        // read returns -1 only at end of stream, and each pass writes just the lenght bytes read,
        // so a short final read does not copy stale buffer contents.
        while (-1 != (lenght = is.read(buffer))) {
            os.write(buffer, 0, lenght);
        }
    }

    /**
     * Both streams are closed once the copy loop ends; the callers open them inline and keep no
     * other reference to them.
     */
    private static void copyAndClose(InputStream is, OutputStream os) throws IOException {
        copyStream(is, os);
        closeInputStream(is);
        closeOutputStream(os);
    }

    /**
     * getFrameAtTime with no time lets the retriever pick a representative frame. It is saved
     * under the fixed name dynamic.jpg, so each call replaces the previous frame in savePath.
     */
    public static String saveVideoFrame(String videoPath, String savePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        Bitmap bitmap = retriever.getFrameAtTime();
        return saveBitmap(bitmap, savePath, "dynamic.jpg");
    }

    /**
     * dest is used both as a directory and as a prefix of the output path dest + "endVideo.mp4".
     * If the first copy fails, the directories are created again and the copy is tried once more;
     * a second failure is only printed.
     */
    public static void copyAssetVideo(Context context, String name, String dest) {
        try {
            File file = new File(dest);
            if (!file.exists()) {
                file.mkdirs();
            }
            copyAndClose(context.getAssets().open(name), new FileOutputStream(dest + "endVideo.mp4"));
        } catch (IOException e) {
            e.printStackTrace();
            new File(dest).mkdirs();
            try {
                copyAndClose(context.getAssets().open(name), new FileOutputStream(dest + "endVideo.mp4"));
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same flow as copyAssetVideo, but the asset is written to dest + "endVideo.jpg".
     */
    public static void copyAssetImage(Context context, String name, String dest) {
        try {
            File file = new File(dest);
            if (!file.exists()) {
                file.mkdirs();
            }
            copyAndClose(context.getAssets().open(name), new FileOutputStream(dest + "endVideo.jpg"));
        } catch (IOException e) {
            e.printStackTrace();
            new File(dest).mkdirs();
            try {
                copyAndClose(context.getAssets().open(name), new FileOutputStream(dest + "endVideo.jpg"));
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is absent or when BitmapFactory cannot decode its contents.
     */
    public static Bitmap loadBitmap(String filePath) {
        Bitmap bm = null;
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis;
        try {
            fis = new FileInputStream(filePath);
            bm = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bm;
    }

    public static String saveViewScreenshot(View view, String savePath, String fileName) {
        int width = view.getWidth();
        int height = view.getHeight();
        // The view's width and height must both be positive, because createBitmap throws for a
        // zero size, as with a view that has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        canvas.drawColor(Color.WHITE);
        // Laying the view out at 0,0 with its own size puts its content at the bitmap's origin.
        // The white fill drawn before it stays wherever the view is transparent, since JPEG keeps
        // no alpha.
        view.layout(0, 0, width, height);
        view.draw(canvas);

        return saveBitmap(bitmap, savePath, fileName);
    }

    /**
     * Creates savePath if needed, writes fileName inside it and returns savePath + fileName, or ""
     * if opening or writing the file fails. The file is built with File(savePath, fileName) but
     * the returned string is joined without a separator, so the two name the same file only when
     * savePath ends with one.
     */
    public static String saveBitmap(Bitmap bitmap, String savePath, String fileName) {
        String photoPath = "";
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File photoFile = new File(savePath, fileName);
            FileOutputStream fos = new FileOutputStream(photoFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            String logMessage = "saveBitmap: 图片保存到" + savePath + fileName;
            photoPath = savePath + fileName;
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoPath;
    }


}
