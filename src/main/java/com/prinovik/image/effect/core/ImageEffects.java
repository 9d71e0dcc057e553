/*
 * Picks one filter for an effect number, runs it over a pixel copy of the photo and returns a
 * bitmap built from the changed pixels, so the source bitmap's pixels are never written.
 */
package com.prinovik.image.effect.core;

import android.graphics.Bitmap;

import com.prinovik.imagefilter.BlurFilter;
import com.prinovik.imagefilter.FilterBitmap;
import com.prinovik.imagefilter.FilterEffect;
import com.prinovik.imagefilter.HslFilter;

/**
 * Numbered photo effects built from the image filters. An unknown number leaves the photo as it
 * is.
 */
public final class ImageEffects {
    /** Soft focus: the photo mixed with a blurred copy, colours strengthened. */
    public static final int SOFT_FOCUS = 3;
    /** Old photo: a warm brown tint that keeps each pixel's lightness. */
    public static final int OLD_PHOTO = 13;

    private ImageEffects() {
    }

    /**
     * Returns a new bitmap with the effect applied; the source bitmap is not changed.
     */
    public static Bitmap apply(Bitmap source, int effect) {
        FilterEffect filter;
        switch (effect) {
            case SOFT_FOCUS:
                filter = new BlurFilter(2f);
                break;
            case OLD_PHOTO:
                filter = new HslFilter(0xFFA0703C, 255);
                break;
            default:
                // An unknown number returns the same source object; no FilterBitmap or new bitmap
                // is made.
                return source;
        }
        FilterBitmap bitmap = filter.filter(new FilterBitmap(source));
        // commit must run first: getResultBitmap only returns the bitmap that commit creates, and
        // null before it.
        bitmap.commit();
        return bitmap.getResultBitmap();
    }
}
