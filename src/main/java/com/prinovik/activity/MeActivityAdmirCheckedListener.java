/*
 * Forwards every check-state change of the attached compound button, with the button and its new
 * state, to MeActivity_.onAdmirChecked.
 */
package com.prinovik.activity;

import android.widget.CompoundButton;

class MeActivityAdmirCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MeActivity_ activity; 
    
    MeActivityAdmirCheckedListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        activity.onAdmirChecked(view, checked);
    }
}
