/*
 * Softens an image: it keeps an unblurred copy, blurs the source with the blur kernel, mixes the
 * two with BlendFilter, and then runs the mix through a GrayscaleFilter set to level -0.6.
 */
package com.prinovik.imagefilter;

/**
 * 模糊滤镜
 */
public class BlurFilter implements FilterEffect {
    private BlurKernel blurKernel = new BlurKernel();
    private GrayscaleFilter toneCurve;

    public BlurFilter(float blur) {
        blurKernel.kernel = KernelFactory.blurKernel();
        blurKernel.blur = blur;
        toneCurve = new GrayscaleFilter();
        toneCurve.level = -0.6f;
    }
    @Override
    public FilterBitmap filter(FilterBitmap src) {
        // The copy is taken first so an unblurred version is available for the blend.
        FilterBitmap newImage = src.copy();
        src = blurKernel.filter(src);
        BlendFilter filter = new BlendFilter();
        filter.mode = BlendFilter.Mode.MIX;
        src = toneCurve.filter(filter.blend(newImage, src));
        return src;
    }
}
