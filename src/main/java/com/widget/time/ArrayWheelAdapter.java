/*
 * Serves the items of an array to a WheelView by index, with null outside it. It also reports the
 * widest item's character length, either as given or measured from the items' text.
 */
package com.widget.time;

/**
 * Wheel adapter over an array of items, shown by their toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private T[] items;
    private int length;

    public ArrayWheelAdapter(T[] items, int length) {
        this.items = items;
        this.length = length;
    }

    public ArrayWheelAdapter(T[] items) {
        // A negative length makes getMaximumLength measure the items instead.
        this(items, -1);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        if (length >= 0) {
            return length;
        }
        int max = 0;
        for (T item : items) {
            // String.valueOf counts a null item as the four characters of "null".
            max = Math.max(max, String.valueOf(item).length());
        }
        return max;
    }
}
