/*
 * Measures a file, or a whole directory tree recursively, and converts the byte count into a
 * chosen binary unit.
 */
package com.solmerel.memories.utils;

import java.io.File;

/** File sizes in a chosen unit. */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** Size of the file (or of all files under a folder) in B, KB, MB or GB (unit 1..4); 0 if missing. */
    public static double getSizeInUnit(String path, int unit) {
        // A null path and a missing file both count as 0 bytes.
        long bytes = path == null ? 0 : sizeOf(new File(path));
        switch (unit) {
            case SIZETYPE_KB:
                // Units are binary: 1536 bytes is 1.5 KB.
                return bytes / 1024.0;
            case SIZETYPE_MB:
                return bytes / (1024.0 * 1024.0);
            case SIZETYPE_GB:
                return bytes / (1024.0 * 1024.0 * 1024.0);
            // SIZETYPE_B and any unknown unit both return plain bytes.
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a folder it cannot read, which then counts as empty.
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
