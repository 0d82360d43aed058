// Stand-in for the app's backend server, which can't be had: the newest app release
// (/api/app/version) and the package file it names, which the update dialog downloads; the films
// that show how a life film is made (/api/video) and their files.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class SystemApi {

    private SystemApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // AppVersionBean; versions are "a.b.c". androidUrl is this server's package file.
        s.openRoute("GET", "/api/app/version", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("androidVersion", store.androidVersion);
            o.addProperty("androidMinVersion", store.androidMinVersion);
            o.addProperty("androidUpdateContent", store.androidUpdateContent);
            o.addProperty("androidUrl", s.baseUrl() + "stub/apk?version=" + store.androidVersion);
            o.addProperty("androidShowUpdateHuawei", false);
            o.addProperty("androidShowManualUpdateHuawei", false);
            o.addProperty("iosVersion", store.androidVersion);
            o.addProperty("iosMinVersion", store.androidMinVersion);
            o.addProperty("iosUpdateContent", store.androidUpdateContent);
            return o;
        });
        // Not an app endpoint: the release's package (a zip naming its version), for the download.
        s.openRoute("GET", "/stub/apk", r -> {
            if (!store.androidVersion.equals(r.str("version"))) {
                throw AccountApi.fail("文件不存在");
            }
            return new StubServer.Raw("application/vnd.android.package-archive", apk(store.androidVersion));
        });
        // GetVideoShowBean: how a life film is made, in an album and in a hall; the urls are
        // without scheme, as the app adds "https://".
        s.openRoute("GET", "/api/video", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("createGalleryUrl", "127.0.0.1:" + s.filePort() + "/stub/video?name=gallery");
            o.addProperty("createMemorialUrl", "127.0.0.1:" + s.filePort() + "/stub/video?name=memorial");
            return o;
        });
        // Not an app endpoint: the film, a second of plain frames.
        s.openRoute("GET", "/stub/video", r -> {
            Color colour = "gallery".equals(r.str("name")) ? new Color(0x3A6B8B)
                    : "memorial".equals(r.str("name")) ? new Color(0x8B5A2B) : null;
            if (colour == null) {
                throw AccountApi.fail("文件不存在");
            }
            return new StubServer.Raw("video/x-msvideo", film(colour, 10));
        });
    }

    /** An AVI (Motion JPEG, 10 frames a second) of frames growing from black to colour. */
    static byte[] film(Color colour, int frames) {
        int w = 64;
        int h = 48;
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        movi.writeBytes("movi".getBytes(StandardCharsets.US_ASCII));
        for (int i = 1; i <= frames; i++) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(colour);
            g.fillRect(0, 0, w * i / frames, h);
            g.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", jpeg);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            chunk(movi, "00dc", jpeg.toByteArray());
        }
        ByteArrayOutputStream avih = new ByteArrayOutputStream();
        ints(avih, 100_000, 0, 0, 0, frames, 0, 1, 0, w, h, 0, 0, 0, 0);
        ByteArrayOutputStream strh = new ByteArrayOutputStream();
        strh.writeBytes("vidsMJPG".getBytes(StandardCharsets.US_ASCII));
        ints(strh, 0, 0, 0, 1, 10, 0, frames, 0, -1, 0, 0, w | (h << 16));
        ByteArrayOutputStream strf = new ByteArrayOutputStream();
        ints(strf, 40, w, h, 1 | (24 << 16));
        strf.writeBytes("MJPG".getBytes(StandardCharsets.US_ASCII));
        ints(strf, w * h * 3, 0, 0, 0, 0);
        ByteArrayOutputStream strl = new ByteArrayOutputStream();
        strl.writeBytes("strl".getBytes(StandardCharsets.US_ASCII));
        chunk(strl, "strh", strh.toByteArray());
        chunk(strl, "strf", strf.toByteArray());
        ByteArrayOutputStream hdrl = new ByteArrayOutputStream();
        hdrl.writeBytes("hdrl".getBytes(StandardCharsets.US_ASCII));
        chunk(hdrl, "avih", avih.toByteArray());
        chunk(hdrl, "LIST", strl.toByteArray());
        ByteArrayOutputStream avi = new ByteArrayOutputStream();
        avi.writeBytes("AVI ".getBytes(StandardCharsets.US_ASCII));
        chunk(avi, "LIST", hdrl.toByteArray());
        chunk(avi, "LIST", movi.toByteArray());
        ByteArrayOutputStream riff = new ByteArrayOutputStream();
        chunk(riff, "RIFF", avi.toByteArray());
        return riff.toByteArray();
    }

    /** A RIFF chunk: its id, its length (little-endian) and its data, padded to an even length. */
    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) {
        out.writeBytes(id.getBytes(StandardCharsets.US_ASCII));
        ints(out, data.length);
        out.writeBytes(data);
        if (data.length % 2 == 1) {
            out.write(0);
        }
    }

    private static void ints(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            for (int i = 0; i < 4; i++) {
                out.write((v >> (8 * i)) & 0xff);
            }
        }
    }

    /** A zip holding the release's version name (what the stand-in release contains). */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                // The package holds only version.txt, so unlike a real Android release it carries
                // no manifest or code, and Android's installer would refuse it despite the
                // package-archive content type.
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("Memories " + version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
