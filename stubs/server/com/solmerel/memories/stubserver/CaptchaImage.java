// Stand-in for the app's backend server, which can't be had: draws the image captcha (a JPEG with
// the code in it, some noise lines and dots) that the app loads with Glide.
package com.solmerel.memories.stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

public final class CaptchaImage {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private CaptchaImage() {
    }

    public static byte[] jpeg(String code) {
        int w = 120, h = 44;
        Random r = new Random();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 243, 248));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        int step = (w - 16) / code.length();
        for (int i = 0; i < code.length(); i++) {
            AffineTransform saved = g.getTransform();
            int x = 10 + i * step, y = 32 + r.nextInt(6) - 3;
            g.rotate((r.nextDouble() - 0.5) * 0.5, x + 8, y - 10);
            g.setColor(new Color(r.nextInt(90), r.nextInt(90), 60 + r.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), x, y);
            g.setTransform(saved);
        }
        for (int i = 0; i < 60; i++) {
            img.setRGB(r.nextInt(w), r.nextInt(h), r.nextInt(0xffffff));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
