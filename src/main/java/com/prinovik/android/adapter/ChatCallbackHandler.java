/*
 * Runs on the Looper of the thread that built it and reads its owner's mediaPlayer and playingPath
 * directly. Other message codes, and an absent or idle player, are ignored.
 */
package com.prinovik.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Message 100 says the audio route moved to the earpiece during playback: the clip playing is
 * started again from the beginning so it is heard on the new route.
 */
class ChatCallbackHandler extends Handler {
	final ChatMessageAdapter2 owner;

	ChatCallbackHandler(ChatMessageAdapter2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100 && owner.mediaPlayer != null && owner.mediaPlayer.isPlaying()) {
			try {
				// reset returns the player to the idle state, where setDataSource is allowed.
				// prepare is synchronous, so start plays the clip from the beginning. Any failure
				// is only logged.
				owner.mediaPlayer.reset();
				owner.mediaPlayer.setDataSource(owner.playingPath);
				owner.mediaPlayer.prepare();
				owner.mediaPlayer.start();
			} catch (Exception e) {
				Log.e("tag", "replay on earpiece failed", e);
			}
		}
	}
}
