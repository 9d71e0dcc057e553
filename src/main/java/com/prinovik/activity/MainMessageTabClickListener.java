package com.prinovik.activity;

import android.view.View;

import com.prinovik.android.utils.ActivityNavigator;

class MainMessageTabClickListener implements View.OnClickListener {
    
    private final MainActivity activity_;
    
    MainMessageTabClickListener(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void onClick(View v) {
        boolean checked = activity_.messageTab.isChecked();
        if (checked && !activity_.userChecked) {
            if (System.currentTimeMillis() - activity_.lastTime < 300) {
                activity_.handleIntent(
                        ActivityNavigator.createIntent("tab", "message", "page", "refreshNext"), true);
                activity_.lastTime = System.currentTimeMillis();
                activity_.tabInitialized = false;
            } else {
                activity_.lastTime = System.currentTimeMillis();
                activity_.handler.sendEmptyMessageDelayed(1, 300);
                activity_.tabInitialized = true;
            }
        }
        
        if (checked && activity_.userChecked) {
            activity_.userChecked = false;
        }
    }
    
}
