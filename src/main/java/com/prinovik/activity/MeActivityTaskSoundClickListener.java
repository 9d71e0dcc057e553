package com.prinovik.activity;

import android.view.View;

class MeActivityTaskSoundClickListener implements View.OnClickListener {
    
    private final MeActivity_ activity_;
    
    MeActivityTaskSoundClickListener(MeActivity_ activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(android.view.View view) {
        activity_.onTaskSoundClick();
    }
    
}
