/*
 * Writes the per-channel average of two pixel sets into the second one and returns it, keeping the
 * second one's alpha.
 */
package com.prinovik.imagefilter;

/**
 * Blends two images of the same size into the second one.
 */
public class BlendFilter {

    public enum Mode {
        /** The average of the two images. */
        MIX
    }

    public Mode mode = Mode.MIX;

    /**
     * Loops over the second image's size, so both must have the same width and height; halves
     * round down, so 255 and 0 give 127.
     */
    public FilterBitmap blend(FilterBitmap first, FilterBitmap second) {
        for (int x = 0; x < second.getWidth(); x++) {
            for (int y = 0; y < second.getHeight(); y++) {
                second.setRGB(x, y, (first.getRed(x, y) + second.getRed(x, y)) / 2,
                        (first.getGreen(x, y) + second.getGreen(x, y)) / 2,
                        (first.getBlue(x, y) + second.getBlue(x, y)) / 2);
            }
        }
        return second;
    }
}
