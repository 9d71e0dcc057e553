package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class MeVoiceDurationHandler extends Handler {
    
    private final MeActivity activity;

    MeVoiceDurationHandler(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        Log.d("duration", msg.toString() + "duration:" + activity.soundDuration + " what:" + msg.what);
        if (activity.playState != activity.statePlaying) {
            return;
        }
        if (activity.soundDuration < 0) {
            return;
        }
        activity.playTimeText.setText(activity.soundDuration + "\"");
        activity.playTimeText.setVisibility(View.VISIBLE);
        activity.soundDuration -= 1;
        activity.progressHandler.sendEmptyMessageDelayed(0, 1000);
    }
    
}
