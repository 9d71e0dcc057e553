package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;

import com.prinovik.android.utils.ActivityNavigator;

class MainRefreshHandler extends Handler {
    
    private final MainActivity activity_;
    
    MainRefreshHandler(MainActivity activity) {
        activity_ = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        
        if (activity_.tabInitialized) {
            activity_.handleIntent(ActivityNavigator.createIntent("tab", "message", "page", "refresh"),
                    true);
            activity_.lastTime = System.currentTimeMillis();
        }
    }
    
}
