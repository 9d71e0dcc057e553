/*
 * Gives ColorMapFilter a straight line through (128, 128) with slope contrast / 100.
 */
package com.prinovik.imagefilter;

/**
 * Contrast around mid-grey: 100 keeps the image, more stretches the channels away from 128, less
 * draws them towards it.
 */
public class ContrastFilter extends ColorMapFilter {
    private final float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int mapValue(int value) {
        // With contrast 150, 200 gives 236 and 28 gives -22, which is clamped to 0.
        return Math.round((value - 128) * contrast / 100f + 128);
    }
}
