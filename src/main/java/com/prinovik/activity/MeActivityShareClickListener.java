package com.prinovik.activity;

import android.view.View;

class MeActivityShareClickListener implements View.OnClickListener {
    
    private final MeActivity_ activity_;
    
    MeActivityShareClickListener(MeActivity_ activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(android.view.View view) {
        activity_.onShareClick();
    }
    
}
