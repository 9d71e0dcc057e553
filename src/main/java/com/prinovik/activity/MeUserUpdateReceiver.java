package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinovik.api.dto.User;

class MeUserUpdateReceiver extends BroadcastReceiver {
    
    private final MeActivity activity;

    MeUserUpdateReceiver(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        User user = (User) intent.getSerializableExtra("userupdate");
        if (user != null && activity.myHome != null) {
            activity.myHome.setUser(user);
            activity.bindUser(activity.myHome.getUser());
        }
    }
    
}
