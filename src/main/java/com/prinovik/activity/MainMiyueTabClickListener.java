package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class MainMiyueTabClickListener implements View.OnClickListener {
    
    private final MainActivity activity_;
    
    MainMiyueTabClickListener(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(View v) {
        boolean checked = activity_.miyueTab.isChecked();
        if (checked && !activity_.userChecked) {
            if (System.currentTimeMillis() - activity_.lastTime > 1000) {
                activity_.handleIntent(ActivityNavigator.createIntent("tab", "miyue", "page", "refresh"),
                        true);
                activity_.lastTime = System.currentTimeMillis();
            }
            
        }
        
        if (checked && activity_.userChecked) {
            activity_.userChecked = false;
        }
    }
    
}
