/*
 * Holds a fixed array of strings and hands them out by index, with null for any index outside the
 * array. Because of that null, callers can ask one step past either end and simply draw nothing
 * there.
 */
package com.prinovik.spinnerwheel.adapters;

import android.content.Context;

/**
 * Text items of a wheel, from an array.
 */
public class TextArrayWheelAdapter {
    protected final Context context;
    private final String[] items;

    public TextArrayWheelAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }
}
