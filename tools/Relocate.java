/*
 * Copies every entry of the input jar to the output jar in the same order, sending each .class
 * entry through rewrite. rewrite walks the class file's constant pool, passes each UTF-8 constant
 * through map and copies all other bytes unchanged. Only the text of UTF-8 constants changes,
 * never the number or order of pool entries, so every index elsewhere in the class still names the
 * same entry. Entries that are not class files, such as resources or the manifest, are copied byte
 * for byte.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;

/**
 * Rewrites a jar built against the old Android support library so that it names the androidx
 * classes instead (what Jetifier does for Gradle users). Every UTF-8 constant of every class file
 * is rewritten by the prefix table below, first match first.
 * Usage: java tools/Relocate.java in.jar out.jar
 */
public class Relocate {
    /**
     * Order matters: a specific class row sits above the package-wide row it shares a prefix with.
     * That is why android/support/v4/view/ViewPager becomes androidx/viewpager/widget/ViewPager
     * rather than androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/NotificationCompat", "androidx/core/app/NotificationCompat"},
        {"android/support/v4/app/NotificationManagerCompat", "androidx/core/app/NotificationManagerCompat"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
    };

    /**
     * Scans left to right. Wherever android/support/ starts, the first MAP row whose old prefix
     * matches is written out as its new prefix, and the scan skips past the old one. A package
     * with no row, such as android/support/v7/app/, is copied one character at a time and so stays
     * as it was. Example: Landroid/support/v4/view/ViewPager; becomes
     * Landroidx/viewpager/widget/ViewPager;.
     */
    static String map(String s) {
        if (!s.contains("android/support/")) return s;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            String[] hit = null;
            if (s.startsWith("android/support/", i)) {
                for (String[] m : MAP) if (s.startsWith(m[0], i)) { hit = m; break; }
            }
            if (hit == null) { out.append(s.charAt(i++)); continue; }
            out.append(hit[1]);
            i += hit[0].length();
        }
        return out.toString();
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        // The magic number, then the minor and major version, copied as they are.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The constant pool count, kept as is because no entries are added or removed.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool slots are numbered from 1 to count-1. A long or double (tags 5 and 6) fills two
        // slots, hence the extra i++ in that case.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same two-byte length and modified UTF-8 as
                // class-file Utf8 constants. This holds for class and member names, descriptors
                // and string literals alike.
                case 1: out.writeUTF(map(in.readUTF())); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Any other tag has a size this loop cannot know, so the rest of the pool could
                // not be read.
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, so it is copied unchanged.
        in.transferTo(out);
        return bo.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                // A fresh entry carries only the name, so per-entry metadata such as modification
                // times is not taken from the input.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }
}
