/*
 * The contract a WheelView reads: item count, item by index, and the widest length used for
 * measuring.
 */
package com.widget.time;

/**
 * Items shown by a WheelView.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    /**
     * Length of the widest item, in characters.
     */
    int getMaximumLength();
}
