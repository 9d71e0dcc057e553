/*
 * Drives the voice-clip countdown. Each message shows the remaining seconds and, while the owner
 * is still playing, posts itself again one second later.
 */
package com.prinovik.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class SoundPlaybackHandler extends Handler {
	
	final UserInfoActivity owner;
	
	SoundPlaybackHandler(UserInfoActivity owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.d("duration", msg.toString() + "duration:" + owner.soundDuration + " what:" + msg.what);
		// With soundDuration 2 the text shows 2", 1", 0", then the value reaches -1 and the loop
		// stops; leaving statePlaying ends it sooner.
		if (owner.playState == owner.statePlaying && owner.soundDuration >= 0) {
			owner.soundProgressText.setText(owner.soundDuration + "\"");
			owner.soundProgressText.setVisibility(View.VISIBLE);
			owner.soundDuration--;
			owner.progressHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

}
