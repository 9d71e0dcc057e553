package com.prinovik.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinovik.dao.gen.Message2;

class MeFollowReceiver extends BroadcastReceiver {

    private final MeActivity activity;

    MeFollowReceiver(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("toMe".equals(intent.getAction())) {
            return;
        }

        int key = intent.getIntExtra("xmpp_state", -1);
        Message2 msg;
        switch (key) {
        case 2:
            msg = (Message2) intent.getExtras().getSerializable("xmpp_message");
            if ("follow".equalsIgnoreCase(msg.getExtra())) {
                activity.unreadCountView.setText("+" + MainActivity.tabSwitchCount.get());

                activity.unreadCountView.setVisibility(View.VISIBLE);

            }
            break;
        }
    }

}
