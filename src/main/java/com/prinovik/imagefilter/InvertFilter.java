/*
 * Converts each pixel to gray in place with 30/59/11 percent channel weights and writes the same
 * value to red, green and blue.
 */
package com.prinovik.imagefilter;

/**
 * 灰度滤镜
 */
public class InvertFilter
        implements FilterEffect {
    @Override
    public FilterBitmap filter(FilterBitmap src) {
        int red;
        int green;
        int blue;
        int gray;
        // 处理
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                red = src.getRed(x, y);
                green = src.getGreen(x, y);
                blue = src.getBlue(x, y);
                // 转成灰度
                gray = (int) (red * .3 + green * .59 + blue * .11);
                src.setRGB(x, y, gray, gray, gray);
            }
        }
        return src;
    }
}
