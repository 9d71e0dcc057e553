/*
 * Callback with the wheel and the index of the tapped item.
 */
package com.prinovik.spinnerwheel;

/**
 * Told when a visible item of a wheel is tapped.
 */
public interface OnWheelClickedListener {
    void onItemClicked(AbstractWheel wheel, int itemIndex);
}
