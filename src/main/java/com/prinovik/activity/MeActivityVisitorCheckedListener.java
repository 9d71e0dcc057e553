/*
 * Forwards every check-state change of the attached compound button, with the button and its new
 * state, to MeActivity_.onVisitorChecked.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MeActivityVisitorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MeActivity_ activity; 
    
    MeActivityVisitorCheckedListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        activity.onVisitorChecked(view, checked);
    }
}
