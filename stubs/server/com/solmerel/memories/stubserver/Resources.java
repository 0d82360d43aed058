// Stand-in for the app's backend server, which can't be had: the resource library (background
// pictures and music for articles, halls and albums) and who collected which, kept in memory.
package com.solmerel.memories.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Accessed only under the store's lock, like the store itself. */
public class Resources {

    public static final int PIC = 1, MUSIC = 2;

    /** A resource as ResourceResponseItemBean reads it (url and collectStatus are added when listed). */
    public static class Resource {
        public int id;
        public String title;
        /** 1 picture, 2 music. */
        public int type;
        /** The member grade it needs: 0 none, 1 白银, 2 黄金, 3 星耀 (pictures only; the app checks it too). */
        public int grade;
        public int tagsId;
        public String tagsTitle;
        /** The sites it is offered on: 1 articles, 2 halls, 3 albums. */
        public int[] sites = {1, 2, 3};
        transient String contentType;
        transient byte[] bytes;
        /** Collectors: userId → the collect entry's id, in the order they collected. */
        transient final Map<Integer, Integer> collects = new LinkedHashMap<>();

        public boolean isCollectedBy(int userId) {
            return collects.containsKey(userId);
        }
    }

    public final List<Resource> resources = new ArrayList<>();

    Resources(Store store) {
        pic(store, "晨光", 0, 1, "清新", new Color(0xF6E7C1));
        pic(store, "远山", 0, 1, "清新", new Color(0xC9DDE8));
        pic(store, "金秋", 2, 2, "典雅", new Color(0xE2B566));
        pic(store, "星河", 3, 2, "典雅", new Color(0x28305C));
        music(store, "思念", 11, "舒缓");
        music(store, "追忆", 11, "舒缓");
        music(store, "远方", 12, "钢琴");
    }

    public Resource resource(int id) {
        for (Resource r : resources) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /** Where a resource is served (without scheme, like uploads). */
    static String url(StubServer s, Resource r) {
        return "127.0.0.1:" + s.filePort() + "/stub/res?id=" + r.id;
    }

    private Resource add(Store store, String title, int type, int tagsId, String tagsTitle) {
        Resource r = new Resource();
        r.id = store.newId();
        r.title = title;
        r.type = type;
        r.tagsId = tagsId;
        r.tagsTitle = tagsTitle;
        resources.add(r);
        return r;
    }

    private void pic(Store store, String title, int grade, int tagsId, String tagsTitle, Color color) {
        Resource r = add(store, title, PIC, tagsId, tagsTitle);
        r.grade = grade;
        BufferedImage img = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 36, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        r.contentType = "image/png";
        r.bytes = out.toByteArray();
    }

    /** A music entry; its file is a short silent WAV. */
    private void music(Store store, String title, int tagsId, String tagsTitle) {
        Resource r = add(store, title, MUSIC, tagsId, tagsTitle);
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + samples);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16);
        out.write(1);
        out.write(0);
        out.write(1);
        out.write(0);
        le(out, 8000);
        le(out, 8000);
        out.write(1);
        out.write(0);
        out.write(8);
        out.write(0);
        out.writeBytes("data".getBytes());
        le(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write(128);
        }
        r.contentType = "audio/wav";
        r.bytes = out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) {
            out.write((v >> (8 * i)) & 0xff);
        }
    }
}
