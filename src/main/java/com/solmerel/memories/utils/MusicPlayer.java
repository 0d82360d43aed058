/*
 * Wraps one MediaPlayer and tracks its progress in an MP_STATES value. The constructor prepares a
 * source right away. play starts the player directly once it is prepared, paused or finished, and
 * otherwise defers the start to the prepared callback. switchSource releases the old player before
 * preparing and playing a new one. The ready flag marks that a player has been set up and is
 * cleared by release, and isPlaying consults the player only while the flag is set.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.solmerel.memories.app.AppApplication;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.io.IOException;

public class MusicPlayer {

    private Context context;
    private MP_STATES state;
    /**
     * Set at the end of prepare and cleared by release; isPlaying and play read it before touching
     * the player.
     */
    private boolean ready = false;
    /**
     * Applied only inside prepare, so a change through setLooping2 affects the next prepared
     * source, such as one loaded by switchSource.
     */
    private boolean looping = false;
    private MediaPlayer player;

    public MP_STATES getState() {
        return state;
    }

    public boolean isPlaying() {
        if (!ready) {
            return false;
        }
        return player.isPlaying();
    }

    public enum MP_STATES {
        MPS_IDLE,
        MPS_INITIALIZED,
        MPS_PREPARING,
        MPS_PREPARED,
        MPS_STARTED,
        MPS_STOPPED,
        MPS_PAUSED,
        MPS_PLAYBACK_COMPLETED,
        MPS_ERROR,
        MPS_END
    }

    public MusicPlayer(Context context, Object path) {
        this.context = context;
        this.prepare(path);
    }

    /**
     * Integer and Uri sources come back from create already prepared, and state becomes MPS_PREPARED.
     * String sources prepare asynchronously, and state becomes MPS_PREPARING, then MPS_PREPARED.
     */
    private void prepare(Object path) {
        /** 初始化 */
        if (path == null) {
            return;
        }
        // A raw resource id. MediaPlayer.create returns an already prepared player, or null on
        // failure, in which case prepare returns without marking the player ready.
        if (path instanceof Integer) {
            player = MediaPlayer.create(context, (Integer) path);
            if (player == null) {
                return;
            }
            state = MP_STATES.MPS_PREPARED;
            player.setLooping(looping);//设置循环播放
        }
        if (path instanceof Uri) {
            player = MediaPlayer.create(context, (Uri) path);
            if (player == null) {
                return;
            }
            state = MP_STATES.MPS_PREPARED;
            player.setLooping(looping);//设置循环播放
        }
        if (path instanceof String) {
            player = new MediaPlayer();
            player.setLooping(looping);//设置循环播放
            try {
                String path2 = (String) path;
                if (!path2.contains("http")) {
                    path2 = "https://" + path2;
                }
                player.setDataSource(AppApplication.getProxyServer(context).getProxyUrl(path2));
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        state = MP_STATES.MPS_PREPARED;
                    }
                });
                player.prepareAsync();
                state = MP_STATES.MPS_PREPARING;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ready = true;
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false makes MediaPlayer call the completion listener after an error,
                // which sets MPS_END.
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // MPS_END is one of the states that play accepts for an immediate restart.
                state = MP_STATES.MPS_END;
            }
        });
    }

    public void switchSource(Object path) {
        release();
        prepare(path);
        play();
    }

    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // state keeps its last value; only ready and player are cleared.
        ready = false;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            state = MP_STATES.MPS_PAUSED;
        }
    }

    public void reset() {
        // Acts only while playing; state and ready stay unchanged.
        if (player != null && player.isPlaying()) {
            player.reset();
        }
    }

    public void setLooping2(boolean looping) {
        this.looping = looping;
    }

    /**
     * Unless paused, prepared or completed, this only registers an onPrepared callback; playback begins when preparation
     * finishes.
     */
    public void play() {
        if (player == null) {
            ToastUtils2.showShort("播放器暂未初始化");
            return;
        }
        if (!ready && player.isPlaying()) {
            return;
        }
        // The direct start path is taken once paused, prepared or completed.
        if (state == MP_STATES.MPS_PAUSED || state == MP_STATES.MPS_PREPARED || state == MP_STATES.MPS_END) {
            player.start();
            state = MP_STATES.MPS_STARTED;
        } else {
            // Replaces the listener that prepare set, so when preparing finishes the state jumps
            // from MPS_PREPARING to MPS_STARTED.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                    state = MP_STATES.MPS_STARTED;
                }
            });
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            state = MP_STATES.MPS_STOPPED;
        }
    }

}
