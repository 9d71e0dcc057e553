/*
 * One operation on FilterBitmap pixels; Channels turns a computed double into a channel value.
 */
package com.prinovik.imagefilter;

/**
 * A filter over a FilterBitmap's pixels; it may change them in place and returns the result.
 */
public interface FilterEffect {
    FilterBitmap filter(FilterBitmap src);

    final class Channels {
        private Channels() {
        }

        /**
         * Rounds a channel value down into 0..255.
         */
        public static int clamp(double value) {
            // The cast truncates toward zero: 254.7 gives 254, and NaN gives 0.
            return FilterBitmap.clamp((int) value);
        }
    }
}
