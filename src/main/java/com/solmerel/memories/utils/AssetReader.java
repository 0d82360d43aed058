/*
 * Reads a whole asset file into a string; a read error is logged and turned into an empty result.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text file from assets. */
public class AssetReader {

    /** The asset's whole content as UTF-8 text; "" if it cannot be read. */
    public String readAsset(Context context, String fileName) {
        // try-with-resources closes the asset stream whether the read succeeds or fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bytes are collected first and decoded once at the end, so a multi-byte UTF-8
            // character split across two 8 KB reads still decodes correctly.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("AssetReader", "cannot read " + fileName, e);
            return "";
        }
    }

    /**
     * Delegates to readAsset and gives the same empty string on failure.
     */
    public String readAssetText(Context context, String fileName) {
        return readAsset(context, fileName);
    }
}
