package com.prinovik.activity;

import android.media.MediaPlayer;
import android.view.View;

class UserInfoPlaybackCompletion implements
		MediaPlayer.OnCompletionListener {
	final UserInfoActivity owner; 
	UserInfoPlaybackCompletion(UserInfoActivity owner){
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.stopButton.setVisibility(View.VISIBLE);
		owner.playButton.setVisibility(View.GONE);

	}
}
