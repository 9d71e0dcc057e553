/*
 * Derives a text size in pixels from the screen height, for TimePicker's config field.
 */
package com.widget.time;

import android.content.Context;

/**
 * Works out the TimePicker's configuration for a screen: its wheels' text size, 4 pixels for each
 * full 100 pixels of screen height (76 on a 1920-pixel screen).
 */
public class TimepickerConfigBuilder {
    private final Context context;

    public TimepickerConfigBuilder(Context context) {
        this.context = context;
    }

    public int build() {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Integer division comes first, so the pixels past the last full hundred are dropped: 1280
        // gives 12 * 4 = 48.
        return screenHeight / 100 * 4;
    }
}
