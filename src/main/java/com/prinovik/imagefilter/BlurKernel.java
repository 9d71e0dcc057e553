/*
 * Blurs the pixels in place by weighted averaging with the kernel, repeated for a number of passes
 * set by blur; each pass reads the previous pass's pixels and writes a full new set.
 */
package com.prinovik.imagefilter;

/**
 * Convolves the image with kernel, divided by the kernel's sum, blur times (at least once); edge
 * pixels repeat outwards.
 */
public class BlurKernel implements FilterEffect {
    public float[][] kernel = KernelFactory.blurKernel();
    public float blur = 1f;

    @Override
    public FilterBitmap filter(FilterBitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int rows = kernel.length;
        int columns = kernel[0].length;
        float sum = 0;
        for (float[] row : kernel) {
            for (float k : row) {
                sum += k;
            }
        }
        if (sum == 0) {
            sum = 1;
        }
        // blur rounds to the pass count, never below one: 2.4 gives 2, 2.5 gives 3, and 0 or less
        // gives 1.
        int passes = Math.max(1, Math.round(blur));
        // Each pass writes here and copies back only at its end, so the neighbours read in a pass
        // are never ones that pass has already blurred.
        int[] out = new int[src.pixels.length];
        for (int pass = 0; pass < passes; pass++) {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float r = 0;
                    float g = 0;
                    float b = 0;
                    for (int i = 0; i < rows; i++) {
                        // Rows off the image clamp to the edge: at y = 0 with three kernel rows,
                        // the top row reads row 0 again.
                        int sy = Math.max(0, Math.min(height - 1, y + i - rows / 2));
                        for (int j = 0; j < columns; j++) {
                            int sx = Math.max(0, Math.min(width - 1, x + j - columns / 2));
                            int color = src.pixels[sy * width + sx];
                            float k = kernel[i][j];
                            r += ((color >> 16) & 0xFF) * k;
                            g += ((color >> 8) & 0xFF) * k;
                            b += (color & 0xFF) * k;
                        }
                    }
                    // Alpha comes from the centre pixel; with the 3x3 Gaussian (sum 16), a red 160
                    // pixel among black ones gives 160 * 4 / 16 = 40.
                    out[y * width + x] = (src.pixels[y * width + x] & 0xFF000000)
                            | (FilterBitmap.clamp(Math.round(r / sum)) << 16)
                            | (FilterBitmap.clamp(Math.round(g / sum)) << 8)
                            | FilterBitmap.clamp(Math.round(b / sum));
                }
            }
            System.arraycopy(out, 0, src.pixels, 0, out.length);
        }
        return src;
    }
}
