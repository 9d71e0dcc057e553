/*
 * Applies a fixed 3x3 kernel to each pixel's RGB neighbours, divides the sum by divisor, adds
 * offset and clamps the result to 0..255. At the edges, argbAt clamps coordinates so the nearest
 * in-image pixel stands in. Results are written back into the same bitmap while it is scanned
 * column by column, so neighbours in the left column and the one above have already been filtered
 * when read.
 */
package com.prinovik.imagefilter;

public class ConvolutionFilter implements FilterEffect {

    /**
     * 用于卷积的二维矩阵
     */
    private float[][] kernel = new float[][]{
            {0, 0, 0},
            {0, 1, 0},
            {0, 0, 0.4f}
    };

    /**
     * 最终总和除的值
     */
    private int divisor = 1;

    /**
     * 除后加上的偏移
     */
    private int offset = 1;


    /**
     * Clamps the coordinates into the image, then applies fixed-point weights that sum to 32768,
     * so >> 15 divides by 32768; white (255,255,255) gives 255.
     */
    protected int grayAt(FilterBitmap src, int x, int y, int mx, int my) {
        // 防止超过边界
        if (x < 0) {
            x = 0;
        } else if (x >= mx) {
            x = mx - 1;
        }
        if (y < 0) {
            y = 0;
        } else if (y >= my) {
            y = my - 1;
        }
        // 转成灰度
        return (
                src.getRed(x, y) * 6966 +
                        src.getGreen(x, y) * 23436 +
                        src.getBlue(x, y) * 2366
        ) >> 15;
    }

    /**
     * 取边界内的像素颜色(ARGB)
     */
    protected int argbAt(FilterBitmap src, int x, int y, int mx, int my) {
// 防止超过边界
        if (x < 0) {
            x = 0;
        } else if (x >= mx) {
            x = mx - 1;
        }
        if (y < 0) {
            y = 0;
        } else if (y >= my) {
            y = my - 1;
        }
        // Alpha is always opaque; the channels are packed as 0xAARRGGBB so filter can unpack them
        // by mask and shift.
        return 0xFF000000 | (src.getRed(x, y) << 16) |
                (src.getGreen(x, y) << 8) | (src.getBlue(x, y));
    }

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        // mx and my are the exclusive bounds passed to argbAt for edge clamping.
        int mx = src.getWidth();
        int my = src.getHeight();
        int r;
        int g;
        int b;
        float k;
        int color;
        for (int x = 0; x < mx; x++) {
            for (int y = 0; y < my; y++) {
                // 每个像素的处理
                r = 0;
                g = 0;
                b = 0;
                // 获取图像像素与卷积内核的交点积
                k = kernel[0][0];
                // A zero weight skips the neighbour read; with the default kernel only the centre
                // (1) and bottom-right (0.4) taps contribute.
                if (k != 0) {
                    color = argbAt(src, x - 1, y - 1, mx, my);
                    // The compound assignment truncates the float sum back to int, so fractions
                    // are lost at each tap: blue 201 with weight 0.4 adds 80, not 80.4.
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[0][1];
                if (k != 0) {
                    color = argbAt(src, x, y - 1, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[0][2];
                if (k != 0) {
                    color = argbAt(src, x + 1, y - 1, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[1][0];
                if (k != 0) {
                    color = argbAt(src, x - 1, y, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[1][1];
                if (k != 0) {
                    color = argbAt(src, x, y, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[1][2];
                if (k != 0) {
                    color = argbAt(src, x + 1, y, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }

                k = kernel[2][0];
                if (k != 0) {
                    color = argbAt(src, x - 1, y + 1, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[2][1];
                if (k != 0) {
                    color = argbAt(src, x, y + 1, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                k = kernel[2][2];
                if (k != 0) {
                    color = argbAt(src, x + 1, y + 1, mx, my);
                    b += (color & 0xff) * k;
                    g += ((color & 0xff00) >> 8) * k;
                    r += ((color & 0xff0000) >> 16) * k;
                }
                // Integer division, then the offset. With divisor 1 and offset 1, centre blue 100
                // and bottom-right blue 50 give 100 + 20 + 1 = 121.
                b = b / divisor + offset;
                g = g / divisor + offset;
                r = r / divisor + offset;
                // 处理范围
                if (r < 0) {
                    r = 0;
                }
                if (r > 255) {
                    r = 255;
                }
                if (g < 0) {
                    g = 0;
                }
                if (g > 255) {
                    g = 255;
                }
                if (b < 0) {
                    b = 0;
                }
                if (b > 255) {
                    b = 255;
                }
                // Writes into src itself, so this value is what later pixels read as their
                // neighbour.
                src.setRGB(x, y, r, g, b);
            }
        }
        // Returns the same bitmap it received.
        return src;
    }
}
