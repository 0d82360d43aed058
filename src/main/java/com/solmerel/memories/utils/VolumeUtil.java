/*
 * Mutes or unmutes the music stream through the AudioManager that the context provides.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.media.AudioManager;

/** Mutes and unmutes the music stream (the app's background music and videos). */
public class VolumeUtil {

    public static void mute(Context context) {
        setMuted(context, true);
    }

    public static void unmute(Context context) {
        setMuted(context, false);
    }

    private static void setMuted(Context context, boolean muted) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // Flags of 0 change the level without showing the system volume panel.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
    }
}
