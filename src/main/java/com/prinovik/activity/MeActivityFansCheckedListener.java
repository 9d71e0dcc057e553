/*
 * Forwards every check-state change of the attached compound button, with the button and its new
 * state, to MeActivity_.onFansChecked.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MeActivityFansCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MeActivity_ activity; 
    
    MeActivityFansCheckedListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        activity.onFansChecked(view, checked);
    }
}
