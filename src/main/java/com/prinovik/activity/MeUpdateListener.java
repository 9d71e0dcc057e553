package com.prinovik.activity;

import android.view.View;

class MeUpdateListener implements com.umeng.update.k {
    
    private final MeActivity activity;

    MeUpdateListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(int flag, com.umeng.update.o updateInfo) {
        switch (flag) {
        case 0:
            activity.newMessageBadge.setVisibility(View.VISIBLE);
            break;
        }
    }
    
}
