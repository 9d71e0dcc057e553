/*
 * Holds a bitmap's pixels as one ARGB int array that filters read and write through x, y
 * accessors; commit turns the array into a new ARGB_8888 bitmap, and copy gives an independent
 * pixel array for filters that need two images.
 */
package com.prinovik.imagefilter;

import android.graphics.Bitmap;

/**
 * The pixels of a bitmap for filters to read and change; commit makes the result bitmap from
 * them, and the source bitmap stays as it was.
 */
public class FilterBitmap {
    public Bitmap srcBitmap;
    public Bitmap dstBitmap;
    private final int width;
    private final int height;
    /**
     * Row-major: pixel (x, y) sits at y * width + x; package-visible so filters in this package
     * can read it directly.
     */
    final int[] pixels;

    public FilterBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    private FilterBitmap(FilterBitmap other) {
        srcBitmap = other.srcBitmap;
        width = other.width;
        height = other.height;
        // Cloned so the copy's changes never reach the original's pixels.
        pixels = other.pixels.clone();
    }

    public static int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }

    /**
     * The copy keeps srcBitmap but not dstBitmap, which stays null until the copy itself commits.
     */
    public FilterBitmap copy() {
        return new FilterBitmap(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRed(int x, int y) {
        return (pixels[y * width + x] >> 16) & 0xFF;
    }

    public int getGreen(int x, int y) {
        return (pixels[y * width + x] >> 8) & 0xFF;
    }

    public int getBlue(int x, int y) {
        return pixels[y * width + x] & 0xFF;
    }

    /**
     * Sets a pixel's colour, keeping its alpha; channels outside 0..255 are clamped.
     */
    public void setRGB(int x, int y, int red, int green, int blue) {
        int index = y * width + x;
        // Red 300 is stored as 255, and -5 as 0.
        pixels[index] = (pixels[index] & 0xFF000000) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    /**
     * Sets a pixel's colour from an RGB colour int, keeping the pixel's alpha.
     */
    public void setColor(int x, int y, int color) {
        int index = y * width + x;
        pixels[index] = (pixels[index] & 0xFF000000) | (color & 0x00FFFFFF);
    }

    public void commit() {
        // Each call builds a new bitmap from the pixels as they are now; later edits show only
        // after another commit.
        dstBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getResultBitmap() {
        return dstBitmap;
    }
}
