/*
 * When playback ends, returns the owner to its idle play state, shows the play button, and hides
 * the stop button and the countdown text.
 */
package com.prinovik.activity;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackCompletionReset implements
		MediaPlayer.OnCompletionListener {
	
	final UserInfoActivity owner;
	
	PlaybackCompletionReset(UserInfoActivity owner){
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Leaving statePlaying makes SoundPlaybackHandler stop rescheduling its countdown on its
		// next message.
		owner.playState = owner.stateIdle;
		owner.playButton.setVisibility(View.VISIBLE);
		owner.stopButton.setVisibility(View.GONE);
		owner.soundProgressText.setVisibility(View.GONE);
	}

}
