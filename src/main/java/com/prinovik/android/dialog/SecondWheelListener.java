/*
 * Receives changes from the second wheel of WheelTwoDataDialog and ignores them, because onChanged
 * has an empty body.
 */
package com.prinovik.android.dialog;

import com.widget.time.OnWheelChangedListener;
import com.widget.time.WheelView;

class SecondWheelListener implements OnWheelChangedListener {
    final WheelTwoDataDialog owner;

    SecondWheelListener(WheelTwoDataDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}
