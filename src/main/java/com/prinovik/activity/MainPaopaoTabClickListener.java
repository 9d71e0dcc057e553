package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class MainPaopaoTabClickListener implements View.OnClickListener {
    
    private final MainActivity activity_;
    
    MainPaopaoTabClickListener(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(View v) {
        boolean checked = activity_.mizhaoTab.isChecked();
        if (checked && !activity_.userChecked) {
            if (System.currentTimeMillis() - activity_.lastTime > 1000) {
                activity_.handleIntent(ActivityNavigator.createIntent("tab", "paopao", "page", "square"),
                        true);
                activity_.lastTime = System.currentTimeMillis();
                
            }
            
        }
        
        if (checked && activity_.userChecked) {
            activity_.userChecked = false;
        }
    }
    
}
