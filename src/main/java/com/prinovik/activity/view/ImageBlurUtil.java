/*
 * Scales the bitmap to the requested size with filtering, has BlurKernel work on it through a
 * FilterBitmap, and returns that wrapper's result bitmap.
 */
package com.prinovik.activity.view;

import android.graphics.Bitmap;

import com.prinovik.imagefilter.BlurKernel;
import com.prinovik.imagefilter.FilterBitmap;

/**
 * Blurs pictures for backgrounds.
 */
public final class ImageBlurUtil {
    private ImageBlurUtil() {
    }

    /**
     * A copy of source at width by height (its own size where those are not positive), blurred by
     * radius passes of a 3x3 Gaussian.
     */
    public static Bitmap blur(Bitmap source, int radius, int width, int height) {
        // Example: width 0 and height 120 on a 640x480 source give 640x120, so the aspect ratio is
        // not kept.
        int w = width > 0 ? width : source.getWidth();
        int h = height > 0 ? height : source.getHeight();
        FilterBitmap pixels = new FilterBitmap(Bitmap.createScaledBitmap(source, w, h, true));
        BlurKernel kernel = new BlurKernel();
        kernel.blur = radius;
        // The blur value is set before filter runs, and commit is called before the result is
        // read.
        kernel.filter(pixels);
        pixels.commit();
        return pixels.getResultBitmap();
    }
}
