/*
 * Gives each thread its own formatter for timestamps on a 24-hour clock.
 */
package com.prinovik.android.utils;

import java.text.SimpleDateFormat;

/**
 * A date format per thread, since SimpleDateFormat is not safe to share between threads.
 */
class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        // Runs once per thread, on that thread's first get.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
