/*
 * Mixes each pixel with its luma grey as value + (grey - value) * level, then rounds and clamps;
 * alpha stays.
 */
package com.prinovik.imagefilter;

/**
 * Moves each pixel towards its grey by level: 1 gives grey, 0 keeps the colours, and a negative
 * level moves away from grey, making colours stronger.
 */
public class GrayscaleFilter implements FilterEffect {
    public float level = 1f;

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                int red = src.getRed(x, y);
                int green = src.getGreen(x, y);
                int blue = src.getBlue(x, y);
                float gray = red * 0.299f + green * 0.587f + blue * 0.114f;
                // Level 0.5 on (200, 100, 0): grey is 118.5, so red becomes 159; level -1 pushes
                // red to 281.5, which is clamped to 255.
                src.setRGB(x, y, Math.round(red + (gray - red) * level), Math.round(green + (gray - green) * level),
                        Math.round(blue + (gray - blue) * level));
            }
        }
        return src;
    }
}
