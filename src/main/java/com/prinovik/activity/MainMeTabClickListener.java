package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class MainMeTabClickListener implements View.OnClickListener {
    
    private final MainActivity activity_;
    
    MainMeTabClickListener(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(View v) {
        boolean checked = activity_.meTab.isChecked();
        if (checked && !activity_.userChecked) {
            if (System.currentTimeMillis() - activity_.lastTime > 1000) {
                activity_.handleIntent(ActivityNavigator.createIntent("tab", "me", "page", "refresh"), true);
                activity_.lastTime = System.currentTimeMillis();
            }
            
        }
        
        if (checked && activity_.userChecked) {
            activity_.userChecked = false;
        }
    }
    
}
