/*
 * Both setSelection overloads note whether the requested position equals the current one, let the
 * base Spinner select it, and then call the listener themselves only for that repeat case. The
 * view and id passed to the listener are read after the base call. A change to a new position is
 * left to the base Spinner to report.
 */
package com.prinovik.android.viewext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that tells its OnItemSelectedListener of every selection, also when the item chosen
 * is the one already selected.
 */
public class NDSpinner extends Spinner {

    public NDSpinner(Context context) {
        super(context);
    }

    public NDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // This must be read before super.setSelection. Afterwards the current position always
        // equals the request, so every call would count as a repeat.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
