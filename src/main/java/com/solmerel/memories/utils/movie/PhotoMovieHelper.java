/*
 * Plays a photo slideshow on the main thread by drawing frames onto the listener's TextureView.
 * startMovie builds the items and captions, passes them to the listener, and starts the music and
 * a repeating tick. Every 40 ms the tick adds time, moves to the next photo after 3 s, and calls
 * drawFrame, which slides the outgoing photo away during the first 600 ms. After the last photo,
 * finish stops everything and informs the screen. pause, resume and release share the playing and
 * paused flags with the tick, and release must be called to free the player.
 */
package com.solmerel.memories.utils.movie;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.Toast;

import com.hw.photomovie.PhotoMovieFactory;
import com.solmerel.memories.bean.DynamicCreateBean;
import com.solmerel.memories.ui.main.activity.DynamicAlbumCreateActivity;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieItem;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieWidget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a photo movie on the attached screen's texture view: each photo shows for a few seconds
 * with its caption, sliding in horizontally or vertically as its type says, while the chosen
 * music plays. There is no video encoder here, so when the last photo has shown the movie is not
 * written to a file; the screen's loading state is cleared and the user is told.
 */
public class PhotoMovieHelper {

    /**
     * Each photo lasts 3000 ms, which is 75 ticks of FRAME_MS.
     */
    private static final long PHOTO_MS = 3000;
    /**
     * The slide lasts 600 ms, which is 15 ticks at the start of each photo.
     */
    private static final long TRANSITION_MS = 600;
    private static final long FRAME_MS = 40;
    /**
     * The longest side allowed after sampling during decoding, so that large photos do not use too
     * much memory.
     */
    private static final int MAX_SIDE = 1280;

    private TitleChangeListener listener;
    /**
     * Posting to the main looper keeps the ticks, the drawing and the state changes on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<PhotoMovieItem> items = new ArrayList<>();
    private int index;
    private long elapsed;
    private boolean playing;
    private boolean paused;
    /**
     * Only the current photo and the photo before it are kept, because the slide needs both.
     */
    private Bitmap current;
    private Bitmap previous;

    private String musicUrl;
    private MediaPlayer musicPlayer;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick posted before pause or stop does nothing once it runs.
            if (!playing || paused) {
                return;
            }
            elapsed += FRAME_MS;
            if (elapsed >= PHOTO_MS) {
                index++;
                // After the last photo has shown for its full 3 s, index passes the end, and
                // finish ends the run without drawing.
                if (index >= items.size()) {
                    finish();
                    return;
                }
                // Keeping the outgoing bitmap lets drawFrame slide it out while elapsed is below
                // TRANSITION_MS.
                previous = current;
                current = decode(items.get(index).getImagePath());
                elapsed = 0;
            }
            drawFrame();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public PhotoMovieHelper() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(4f, 0f, 2f, Color.BLACK);
    }

    public void attach(TitleChangeListener listener) {
        this.listener = listener;
    }

    /** The music to play with the movie; the url is used (the uri is the same address without scheme). */
    public void setMusic(Uri uri, String url) {
        // The url is preferred, and the uri's string form is used only when the url is empty.
        musicUrl = !TextUtils.isEmpty(url) ? url : (uri == null ? null : uri.toString());
    }

    /** Plays the photos from the first one, in order. */
    public void startMovie(List<DynamicCreateBean> list) {
        // Stops any earlier run so that its tick and player do not act on the new list.
        stopPlayback();
        items = new ArrayList<>();
        List<PhotoMovieWidget> widgets = new ArrayList<>();
        if (list != null) {
            for (DynamicCreateBean bean : list) {
                items.add(new PhotoMovieItem(bean.getImgPath(), bean.getTextContent(), bean.getAnimType()));
                if (!TextUtils.isEmpty(bean.getTextContent())) {
                    // The caption's index is the position its photo was just added at.
                    widgets.add(new PhotoMovieWidget(items.size() - 1, bean.getTextContent()));
                }
            }
        }
        // The listener gets the lists even when they are empty, so the screen can clear its old
        // ones.
        if (listener != null) {
            listener.setPhotoMovieItems(items);
            listener.setPhotoMovieWidgets(widgets);
        }
        // An empty list leaves playback stopped, with no music and no tick.
        if (items.isEmpty()) {
            return;
        }
        index = 0;
        elapsed = 0;
        previous = null;
        // The first photo has no previous photo, so it appears without a slide.
        current = decode(items.get(0).getImagePath());
        playing = true;
        paused = false;
        startMusic();
        drawFrame();
        handler.postDelayed(tick, FRAME_MS);
    }

    public void pause() {
        if (playing && !paused) {
            paused = true;
            // Removing the pending tick freezes elapsed, so resume continues the photo where it
            // stopped.
            handler.removeCallbacks(tick);
            if (musicPlayer != null && musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }
        }
    }

    public void resume() {
        if (playing && paused) {
            paused = false;
            if (musicPlayer != null) {
                musicPlayer.start();
            }
            // Starts the ticks again after a short delay, in the same way as startMovie.
            handler.postDelayed(tick, FRAME_MS);
        }
    }

    public void release() {
        stopPlayback();
        // Dropping the listener stops drawFrame and finish from reaching the screen.
        listener = null;
    }

    private void stopPlayback() {
        playing = false;
        paused = false;
        // A tick that is still queued is removed here, and the flags also stop any tick that runs
        // anyway.
        handler.removeCallbacks(tick);
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    private void finish() {
        stopPlayback();
        // With no listener or activity, the run ends silently.
        Activity activity = listener == null ? null : listener.getActivity();
        if (activity instanceof DynamicAlbumCreateActivity) {
            ((DynamicAlbumCreateActivity) activity).hideLoading();
        }
        if (activity != null) {
            Toast.makeText(activity, "本机无法录制视频，动感相册未生成", Toast.LENGTH_SHORT).show();
        }
    }

    private void startMusic() {
        if (TextUtils.isEmpty(musicUrl)) {
            return;
        }
        try {
            musicPlayer = new MediaPlayer();
            musicPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            musicPlayer.setDataSource(musicUrl);
            musicPlayer.setLooping(true);
            // Preparation is asynchronous, so the music starts only if the movie is still playing
            // and not paused when it becomes ready.
            musicPlayer.setOnPreparedListener(mp -> {
                if (playing && !paused) {
                    mp.start();
                }
            });
            musicPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
        }
    }

    /**
     * Returns null for an empty path. drawFitted skips a null bitmap, so that photo shows as
     * black.
     */
    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample size until the longest side fits. For example, 4000x3000 gives 2000
        // and then 1000, so the sample is 4 and the bitmap is 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void drawFrame() {
        TextureView view = listener == null ? null : listener.getTextureView();
        // A surface that is not yet available skips this frame, and the next tick tries again.
        if (view == null || !view.isAvailable()) {
            return;
        }
        Canvas canvas = view.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            canvas.drawColor(Color.BLACK);
            // elapsed 300 gives progress 0.5. From 600 on, progress is 1 and the photo stands
            // still.
            float progress = Math.min(1f, (float) elapsed / TRANSITION_MS);
            PhotoMovieItem item = items.get(index);
            // The incoming photo's type chooses the direction, and every other type slides
            // horizontally.
            boolean vertical = item.getType() == PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS;
            if (previous != null && progress < 1f) {
                // At progress 0.5 with w 1080, the old photo is drawn at x -540 and the new one at
                // x 540.
                float dx = vertical ? 0 : -progress * w;
                float dy = vertical ? -progress * h : 0;
                drawFitted(canvas, previous, w, h, dx, dy);
                drawFitted(canvas, current, w, h, vertical ? 0 : dx + w, vertical ? dy + h : 0);
            } else {
                drawFitted(canvas, current, w, h, 0, 0);
                // The caption appears only once the slide has finished.
                if (!TextUtils.isEmpty(item.getText())) {
                    // The text size scales with the height, and the baseline sits at 90% of it.
                    textPaint.setTextSize(h / 24f);
                    canvas.drawText(item.getText(), w / 2f, h - h / 10f, textPaint);
                }
            }
        } finally {
            // In finally, so the canvas is always posted back even if drawing throws.
            view.unlockCanvasAndPost(canvas);
        }
    }

    private void drawFitted(Canvas canvas, Bitmap bitmap, int w, int h, float dx, float dy) {
        if (bitmap == null) {
            return;
        }
        // Fits the whole bitmap inside the area. For example, 1000x750 into 1080x1920 gives scale
        // 1.08, size 1080x810 and top 555.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float bw = bitmap.getWidth() * scale;
        float bh = bitmap.getHeight() * scale;
        float left = (w - bw) / 2f + dx;
        float top = (h - bh) / 2f + dy;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + bw, top + bh), bitmapPaint);
    }
}
