/*
 * Pair of callbacks bracketing a wheel's scroll, each given the wheel.
 */
package com.prinovik.spinnerwheel;

/**
 * Told when a wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
