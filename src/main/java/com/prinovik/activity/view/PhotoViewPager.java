/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown while it handles
 * multi-touch events is caught instead of propagating.
 */
package com.prinovik.activity.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos: a pinch that the pager cannot follow (a pointer it lost) is
 * left to the photo instead of ending in an exception.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child photo, so the pinch carries on there
            // rather than crashing the app.
            return false;
        }
    }
}
