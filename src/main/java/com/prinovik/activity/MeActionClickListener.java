package com.prinovik.activity;

import android.view.View;

class MeActionClickListener implements View.OnClickListener {
    
    private final MeActivity activity;

    MeActionClickListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.startPlaySound();
        
    }
    
}
