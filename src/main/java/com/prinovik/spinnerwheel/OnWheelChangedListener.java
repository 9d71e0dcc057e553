/*
 * Callback with the wheel and the item indexes before and after a change.
 */
package com.prinovik.spinnerwheel;

/**
 * Told when the current item of a wheel changes.
 */
public interface OnWheelChangedListener {
    void onValueChanged(AbstractWheel wheel, int oldValue, int newValue);
}
