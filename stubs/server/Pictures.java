// Part of the stand-in server (stubs/server): reads uploaded pictures and names them for the image-labelling stand-in,
// restyles face photos for the face-filter stand-in, and draws the pictures the stand-in APIs point at.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Pictures {

    private static final String[] HUE_NAMES = {"red", "orange", "yellow", "green", "teal", "blue", "purple", "pink", "red"};
    private static final int[] HUE_ENDS = {15, 40, 70, 165, 195, 255, 290, 345, 361};

    static BufferedImage decode(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** "[small|large] <main colour> <landscape|portrait|square> picture"; "" when undecodable, tiny or blank. */
    static String label(byte[] data) {
        // A real labelling service names what a picture shows, but this one only describes colour
        // and shape, so two different objects of the same colour and proportions get the same
        // label.
        BufferedImage image = decode(data);
        if (image == null || image.getWidth() < 32 || image.getHeight() < 32) return "";
        int w = image.getWidth(), h = image.getHeight(), step = (int) Math.max(1, Math.sqrt(w * (double) h / 40000));
        Map<String, Integer> votes = new HashMap<>();
        double n = 0, r = 0, g = 0, b = 0, squares = 0;
        for (int y = 0; y < h; y += step)
            for (int x = 0; x < w; x += step) {
                int rgb = image.getRGB(x, y), red = rgb >> 16 & 255, green = rgb >> 8 & 255, blue = rgb & 255;
                votes.merge(colourName(Color.RGBtoHSB(red, green, blue, null)), 1, Integer::sum);
                n++;
                r += red;
                g += green;
                b += blue;
                squares += red * red + green * green + blue * blue;
            }
        double variance = squares / n - (r * r + g * g + b * b) / (n * n);
        if (variance < 30) return "";
        String colour = null;
        for (Map.Entry<String, Integer> vote : votes.entrySet())
            if (colour == null || vote.getValue() > votes.get(colour)) colour = vote.getKey();
        String shape = w > h * 1.15 ? "landscape" : h > w * 1.15 ? "portrait" : "square";
        String size = Math.max(w, h) < 480 ? "small " : Math.max(w, h) > 2000 ? "large " : "";
        return size + colour + " " + shape + " picture";
    }

    static String colourName(float[] hsb) {
        if (hsb[2] < .2f) return "black";
        if (hsb[1] < .15f) return hsb[2] > .85f ? "white" : "gray";
        float hue = hsb[0] * 360;
        if (hue < 40 && hsb[2] < .6f) return "brown";
        int i = 0;
        while (hue >= HUE_ENDS[i]) i++;
        return HUE_NAMES[i];
    }

    /** A picture drawn from its name "<seed>[-<w>x<h>].png": colours and shape from the seed; null for other names. */
    static byte[] generate(String name) throws IOException {
        Matcher m = Pattern.compile("(.+?)(?:-(\\d{2,4})x(\\d{2,4}))?\\.png").matcher(name);
        if (!m.matches()) return null;
        int w = m.group(2) == null ? 480 : Math.min(2000, Integer.parseInt(m.group(2)));
        int h = m.group(3) == null ? 360 : Math.min(2000, Integer.parseInt(m.group(3)));
        int seed = m.group(1).hashCode();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((seed & 0xFFFF) / 65536f, .45f, .9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor((seed >>> 16) / 65536f, .65f, .55f));
        int size = Math.min(w, h) * (40 + (seed >>> 8 & 31)) / 100;
        g.fillOval((w - size) / 2, (h - size) / 2, size, size * 5 / 4);
        g.fillRect(0, h * 7 / 8, w, h - h * 7 / 8);
        g.dispose();
        return png(image);
    }

    /** The photo with the style's band (hair: top, glasses: eyes, beard: chin, else all) tinted; "old" turns sepia. */
    static byte[] restyle(BufferedImage photo, String style) throws IOException {
        // A real face filter redraws the face, but this one detects no face: it only blends one
        // fixed horizontal band with a single tint, 55% photo and 45% tint, or turns that band
        // sepia for old.
        int w = photo.getWidth(), h = photo.getHeight();
        float top = 0, bottom = 1;
        if (style.matches(".*(hair|bangs|hitman|wavy).*")) bottom = .35f;
        else if (style.contains("glasses")) {
            top = .3f;
            bottom = .45f;
        } else if (style.matches(".*(beard|shaved|mustache|goatee).*")) top = .6f;
        int tint = style.startsWith("black") ? 0x202020 : style.startsWith("blond") ? 0xE8C872 : style.startsWith("red")
                ? 0xB02A1E : style.matches("(female|makeup).*") ? 0xE86A9A : style.startsWith("male") ? 0x4A6AD0
                : Color.HSBtoRGB((style.hashCode() & 0xFFFF) / 65536f, .7f, .8f);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int rgb = photo.getRGB(x, y);
                if (y >= top * h && y < bottom * h) {
                    if (style.equals("old")) {
                        int grey = ((rgb >> 16 & 255) * 30 + (rgb >> 8 & 255) * 59 + (rgb & 255) * 11) / 100;
                        rgb = Math.min(255, grey + 40) << 16 | Math.min(255, grey + 20) << 8 | grey;
                    } else {
                        rgb = mix(rgb >> 16 & 255, tint >> 16 & 255) << 16 | mix(rgb >> 8 & 255, tint >> 8 & 255) << 8
                                | mix(rgb & 255, tint & 255);
                    }
                }
                out.setRGB(x, y, rgb);
            }
        return png(out);
    }

    private static int mix(int a, int b) {
        return (a * 55 + b * 45) / 100;
    }

    /** The image scaled down to at most max pixels on its longer side. */
    static BufferedImage fit(BufferedImage image, int max) {
        double scale = Math.min(1, max / (double) Math.max(image.getWidth(), image.getHeight()));
        int w = (int) Math.max(1, image.getWidth() * scale), h = (int) Math.max(1, image.getHeight() * scale);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
