/*
 * Immutable value handed to ImageLoader, which reads both fields directly.
 */
package com.prinovik.android.utils;

/**
 * A photo to show: its address and the size class it was stored in (2 for the 200x200 copies).
 */
public class PhotoRequest {

    /**
     * Multiplied by 100 to give the side of the square it is cropped to.
     */
    final int sizeClass;
    final String url;

    public PhotoRequest(int sizeClass, String url) {
        this.sizeClass = sizeClass;
        this.url = url;
    }
}
