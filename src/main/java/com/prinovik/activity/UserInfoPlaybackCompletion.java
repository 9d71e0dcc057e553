/*
 * When playback ends, shows the play button and hides the stop button. Unlike
 * PlaybackCompletionReset, it leaves playState and the countdown text as they are.
 */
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
		owner.playButton.setVisibility(View.VISIBLE);
		owner.stopButton.setVisibility(View.GONE);

	}
}
