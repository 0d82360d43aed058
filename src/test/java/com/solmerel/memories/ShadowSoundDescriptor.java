package com.solmerel.memories;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric closes a file descriptor by moving java.io.FileDescriptor's private field, which Java
 * 17 allows only when the test JVM opens java.io (--add-opens java.base/java.io=ALL-UNNAMED). The
 * app closes the descriptor of each raw sound it plays (MediaPlayerUtils); tests that reach a sound
 * use this shadow (@Config(shadows = ShadowSoundDescriptor.class)) so the close leaves the
 * descriptor to the garbage collector instead.
 */
@Implements(AssetFileDescriptor.class)
public class ShadowSoundDescriptor {

    @Implementation
    protected void close() {
    }
}
