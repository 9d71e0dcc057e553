/*
 * Supplies convolution kernels, each a new array per call; the blur kernel's weights sum to 16.
 */
package com.prinovik.imagefilter;

/**
 * Convolution kernels.
 */
public final class KernelFactory {
    private KernelFactory() {
    }

    /**
     * A 3x3 Gaussian blur.
     */
    public static float[][] blurKernel() {
        return new float[][]{
                {1, 2, 1},
                {2, 4, 2},
                {1, 2, 1}
        };
    }
}
