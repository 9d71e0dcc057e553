package com.prinovik.activity;

import android.view.View;

class MeUpdateListener implements com.umeng.update.UmengUpdateListener {
    
    private final MeActivity activity;

    MeUpdateListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onUpdateReturned(int flag, com.umeng.update.UpdateResponse updateInfo) {
        switch (flag) {
        case 0:
            activity.newMessageBadge.setVisibility(View.VISIBLE);
            break;
        }
    }
    
}
