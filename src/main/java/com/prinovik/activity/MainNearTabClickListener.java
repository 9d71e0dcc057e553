package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class MainNearTabClickListener implements View.OnClickListener {
    
    private final MainActivity activity_;
    
    MainNearTabClickListener(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(View v) {
        boolean checked = activity_.nearTab.isChecked();
        if (checked && !activity_.userChecked) {
            if (System.currentTimeMillis() - activity_.lastTime > 1000) {
                activity_.handleIntent(ActivityNavigator.createIntent("tab", "near", "page", "refresh"),
                        true);
                activity_.lastTime = System.currentTimeMillis();
            }
            
        }
        
        if (checked && activity_.userChecked) {
            activity_.userChecked = false;
        }
    }
    
}
