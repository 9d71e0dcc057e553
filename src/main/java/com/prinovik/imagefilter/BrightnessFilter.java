/*
 * Brightness as a per-channel gamma curve, where 100 leaves values unchanged and higher values
 * brighten.
 */
package com.prinovik.imagefilter;

/**
 * 亮度(拍摄时曝光)
 */
public class BrightnessFilter extends ColorMapFilter {
    double gamma;

    /**
     * Dividing by 255^gamma/255 keeps 255 at 255. For example brightness 200 gives gamma 0.5, so
     * 64 maps to 8 / 0.0626, which is about 128.
     */
    @Override
    public int mapValue(int value) {
        double max = 255;
// mapping
        double t = Math.pow(max, gamma) / max;
        return FilterEffect.Channels.clamp(Math.pow(value, gamma) / t);
    }

    /**
     * @param brightness 100为标准亮度
     */
    public BrightnessFilter(int brightness) {
        // Raising values below 1 to 1 keeps gamma finite, at most 100.
        if (brightness < 1) {
            brightness = 1;
        }
        gamma = 1 / (brightness / 100.0);
    }
}
