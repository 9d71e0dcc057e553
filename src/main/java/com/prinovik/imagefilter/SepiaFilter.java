/*
 * Adjusts the brightness and then the contrast of each pixel in place. Brightness adds a fixed
 * offset to every channel, contrast scales each channel's distance from 128 by a fixed-point
 * factor, and each step clamps to 0..255. With the defaults, brightness 0.25 and contrast 0, only
 * the brightness step changes pixels.
 */
package com.prinovik.imagefilter;

/**
 * 亮度/对比度滤镜
 */
public class SepiaFilter
        implements FilterEffect {

    /**
     * 明度, 0为基础显示
     */
    public float brightness = .25f;

    /**
     * 对比度, 0为基础显示
     */
    public float contrast = 0f;

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        // brightness is a fraction of the full range: 0.25 gives 255 * 0.25 = 63.75, truncated to
        // 63.
        int brightnessOffset = (int) (255 * brightness);

        // (1+contrast)^2 in units of 1/32768, plus 1. Contrast 0 gives 32769, which the contrast
        // step treats as no change; contrast 0.5 gives 73729.
        int contrastFactor = (int) (32768 * ((1 + contrast) * (1 + contrast))) + 1;

        int red;
        int green;
        int blue;
        // 处理
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                red = src.getRed(x, y);
                green = src.getGreen(x, y);
                blue = src.getBlue(x, y);
                // 亮度
                if (brightnessOffset != 0) {
                    red += brightnessOffset;
                    green += brightnessOffset;
                    blue += brightnessOffset;
// 处理范围
                    if (red > 255) {
                        red = 255;
                    } else if (red < 0) {
                        red = 0;
                    }
                    if (green > 255) {
                        green = 255;
                    } else if (green < 0) {
                        green = 0;
                    }
                    if (blue > 255) {
                        blue = 255;
                    } else if (blue < 0) {
                        blue = 0;
                    }
                }

                // 对比度
                if (contrastFactor != 32769) {
                    // With factor 73729, red 200 becomes ((72 * 73729) >> 15) + 128 = 162 + 128 =
                    // 290, clamped below to 255; >> 15 floors negative products toward minus
                    // infinity.
                    red = (((red - 128) * contrastFactor) >> 15) + 128;
                    green = (((green - 128) * contrastFactor) >> 15) + 128;
                    blue = (((blue - 128) * contrastFactor) >> 15) + 128;
// 处理范围
                    if (red > 255) {
                        red = 255;
                    } else if (red < 0) {
                        red = 0;
                    }
                    if (green > 255) {
                        green = 255;
                    } else if (green < 0) {
                        green = 0;
                    }
                    if (blue > 255) {
                        blue = 255;
                    } else if (blue < 0) {
                        blue = 0;
                    }
                }
                // Writes back in place, so the caller's bitmap is changed and then returned.
                src.setRGB(x, y, red, green, blue);
            }
        }
        return src;
    }
}
