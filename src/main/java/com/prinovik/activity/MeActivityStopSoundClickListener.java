/*
 * Calls MeActivity_.stopPlaySound whenever the attached view is clicked; the clicked view itself
 * is not passed on.
 */
package com.prinovik.activity;

import android.view.View;

class MeActivityStopSoundClickListener implements View.OnClickListener {
    final MeActivity_ activity; 
    
    MeActivityStopSoundClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopPlaySound();
    }
}
