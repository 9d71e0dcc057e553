/*
 * Tints an image toward one colour. The constructor turns baseColor into hue and saturation,
 * scales saturation by amount, and precomputes a 256-entry lightness table from gray levels.
 * filter maps each pixel's luminance through that table and rebuilds the pixel from the fixed hue,
 * the table lightness and the fixed saturation, so the output has a single hue and its lightness
 * follows the source's brightness.
 */
package com.prinovik.imagefilter;

import android.graphics.Color;

/**
 * HSL调整 单通道
 */
public class HslFilter implements FilterEffect {
    /**
     * 色相
     */
    double hue;
    /**
     * 明度
     */
    double lightness[] = new double[256];
    /**
     * 饱和度
     */
    double saturation;

    public HslFilter(int baseColor, int amount) {
        // The h, s and l arguments are overwritten inside rgbToHsl; only the returned array {h, l,
        // s} matters.
        double[] hsl = rgbToHsl(baseColor, hue, 0, saturation);
        hue = hsl[0];
        double lum = hsl[1];
        saturation = hsl[2];
        // Saturation scales by (amount/255)^2, so amount 128 keeps about 25% of it; the next line
        // caps it at 1.
        saturation = saturation * (amount / 255.0) * (amount / 255.0);
        saturation = saturation < 1 ? saturation : 1;
        for (int i = 0; i < 256; i++) {
            // For a gray (i,i,i), rgbToHsl gives hue and saturation 0 and lightness i/255.
            int color = Color.rgb(i, i, i);
            double[] colorHsl = rgbToHsl(color, 0, 0, 0);
            double h1 = colorHsl[0];
            double l1 = colorHsl[1];
            double s1 = colorHsl[2];
            // The boost (128 - |amount - 128|)/128/9 is largest at amount 128, about 11%, and zero
            // at amount 0. For example i = 128 gives 0.502 * 1.111, about 0.558.
            l1 = l1 * (1 + (128 - Math.abs(amount - 128)) / 128.0 / 9.0);
            lightness[i] = l1 < 1 ? l1 : 1;
        }
    }

    /**
     * rgb转hsl, 返回 {h, l, s}, 取值0~1
     */
    static double[] rgbToHsl(int rgb, double h, double s, double l) {
        // Only the low 24 bits are read, so alpha is ignored.
        int r = (rgb & 0x00FF0000) >> 16;
        int g = (rgb & 0x0000FF00) >> 8;
        int b = rgb & 0x000000FF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        // Lightness is the midpoint of the largest and smallest channels, scaled to 0..1.
        l = (max + min) / 2.0 / 255.0;
        double[] out;
        if (max == min) {
            h = 0;
            s = 0;
        } else {
            double dr;
            double dg;
            double db;
            dr = r / 255.0;
            dg = g / 255.0;
            db = b / 255.0;
            double maxl;
            double minl;
            maxl = max / 255.0;
            minl = min / 255.0;
            double diff = maxl - minl;
            // The hue sector comes from the largest channel (red at 0, green at 2, blue at 4, in
            // sixths), is divided by 6 and wrapped into 0..1; pure green (0,255,0) gives 2/6,
            // about 0.333.
            if (r == max) {
                h = (dg - db) / diff;
            } else if (g == max) {
                h = 2.0 + (db - dr) / diff;
            } else {
                h = 4.0 + (dr - dg) / diff;
            }
            h /= 6.0;
            if (h < 0) {
                h += 1;
            }
            // Dividing by the sum, or by 2 minus the sum, keeps s within 0..1 on both halves of
            // the lightness range.
            s = l < 0.5 ? diff / (maxl + minl) : diff / (2.0 - maxl - minl);
        }
        out = new double[3];
        out[0] = h;
        out[1] = l;
        out[2] = s;
        return out;
    }

    static int toColor(double r, double g, double b) {
        // Each 0..1 component is truncated to 0..255 and clamped before packing an opaque colour.
        return Color.rgb(FilterBitmap.clamp((int) (r * 255)), FilterBitmap.clamp((int) (g * 255)), FilterBitmap.clamp((int) (b * 255)));
    }

    /**
     * channel is a hue position in sixths and is wrapped at most once by 6. The ramp rises from
     * temp1 to temp2 over [0,1), holds temp2 over [1,3), falls over [3,4) and stays at temp1
     * beyond that.
     */
    static double hueToChannel(double temp1, double temp2, double channel) {
        if (channel > 6.0) {
            channel -= 6.0;
        } else if (channel < 0.0) {
            channel += 6.0;
        }
        if (channel < 1.0) {
            return temp1 + (temp2 - temp1) * channel;
        } else if (channel < 3.0) {
            return temp2;
        } else if (channel < 4.0) {
            return temp1 + (temp2 - temp1) * (4.0 - channel);
        } else {
            return temp1;
        }
    }

    static int hslToColor(double h, double l, double s) {
        // For nonzero saturation, temp1 is the upper and temp2 the lower channel level, and red,
        // green and blue sample the ramp at h*6 shifted by +2, 0 and -2; zero saturation yields
        // the gray (l, l, l).
        if (s > 0 || s < 0) {
            double temp1;
            double temp2;
            if (l > .5) {
                temp1 = (l + s - l * s);
            } else {
                temp1 = l * (1 + s);
            }
            temp2 = 2 * l - temp1;
            return toColor(hueToChannel(temp2, temp1, h * 6.0 + 2.0), hueToChannel(temp2, temp1, h * 6.0),
                    hueToChannel(temp2, temp1, h * 6.0 - 2.0));
        } else {
            return toColor(l, l, l);
        }
    }

    /**
     * The weights 30/59/11 sum to 100, so the result stays within 0..255 and can index lightness
     * directly.
     */
    static int luminance(int r, int g, int b) {
        return (r * 30 + g * 59 + b * 11) / 100;
    }

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                int red = src.getRed(x, y);
                int green = src.getGreen(x, y);
                int blue = src.getBlue(x, y);
                int luminance = luminance(red, green, blue);
                // Lightness depends only on source brightness; hue and saturation are the same for
                // every pixel.
                double l = lightness[luminance];
                int newRGB = hslToColor(hue, l, saturation);
                src.setColor(x, y, newRGB);
            }
        }
        return src;
    }
}
