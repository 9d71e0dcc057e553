/*
 * Builds a 256-entry table from mapValue once, so mapValue runs 256 times rather than per pixel,
 * then passes each pixel's red, green and blue through it, keeping alpha.
 */
package com.prinovik.imagefilter;

/**
 * Maps every colour channel through the same function of its value, 0..255.
 */
public abstract class ColorMapFilter implements FilterEffect {

    public abstract int mapValue(int value);

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        int[] map = new int[256];
        for (int i = 0; i < 256; i++) {
            // Clamping here lets mapValue return any int.
            map[i] = FilterBitmap.clamp(mapValue(i));
        }
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                src.setRGB(x, y, map[src.getRed(x, y)], map[src.getGreen(x, y)], map[src.getBlue(x, y)]);
            }
        }
        return src;
    }
}
