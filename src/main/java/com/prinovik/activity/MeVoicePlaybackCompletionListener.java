package com.prinovik.activity;

import android.media.MediaPlayer;
import android.view.View;

class MeVoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    
    private final MeActivity activity;

    MeVoicePlaybackCompletionListener(MeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCompletion(MediaPlayer arg0) {
        activity.isPlaying = false;
        activity.playState = activity.stateIdle;
        
        activity.playButton.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.GONE);
        activity.playTimeText.setVisibility(View.GONE);
    }
    
}
