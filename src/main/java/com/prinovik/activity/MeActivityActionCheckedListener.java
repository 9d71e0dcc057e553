/*
 * Forwards every check-state change of the attached compound button, with the button and its new
 * state, to MeActivity_.onActionChecked.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MeActivityActionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MeActivity_ activity; 
    
    MeActivityActionCheckedListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        activity.onActionChecked(view, checked);
    }
}
