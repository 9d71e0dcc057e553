package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MeMateChangedReceiver extends BroadcastReceiver {

    private final MeActivity activity;

    MeMateChangedReceiver(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.myHome != null && activity.myHome.getUser() != null) {
            activity.isSoundPaused = intent.getBooleanExtra("isMateChanged", false);
            activity.bindGold();
        }
    }
}
