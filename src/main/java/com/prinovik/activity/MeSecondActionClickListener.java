package com.prinovik.activity;

import android.view.View;

class MeSecondActionClickListener implements View.OnClickListener {
    
    private final MeActivity activity;

    MeSecondActionClickListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onTaskSoundClick();
    }
    
}
