/*
 * Handles the end of a voice message's playback. It unregisters the activity's proximity handling,
 * then stops, releases and clears the adapter's shared MediaPlayer and marks that no voice is
 * playing. It then resets the voice icon to the mine or other play drawable depending on isMine,
 * and asks the adapter to play the next unread sound after this position.
 */
package com.prinovik.android.adapter;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

import com.solvomex.network.R;
import com.squareup.picasso.Picasso;

/**
 * 语音播放结束监听
 * 
 */
class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final ChatMessageAdapter2 outer;
	private final boolean isMine;
	private final ImageView voiceIcon;
	/**
	 * Position of the finished message in the adapter, handed to playNextUnreadSound as the point
	 * to continue from.
	 */
	private final int position;

	VoicePlayCompletionListener(ChatMessageAdapter2 chatMessageAdapter2,
			boolean isMine, ImageView voiceIcon, int position) {
		outer = chatMessageAdapter2;
		this.isMine = isMine;
		this.voiceIcon = voiceIcon;
		this.position = position;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		outer.activity.unregisterProximity();
		outer.mediaPlayer.stop();
		outer.mediaPlayer.release();
		// The shared player and flag are reset before playNextUnreadSound runs, so that call sees
		// no player in use.
		outer.mediaPlayer = null;
		outer.isVoicePlaying = false;
		if (isMine) {
			Log.i("tag", "877......onCompletion..."+isMine);
			Picasso.with(
					outer.activity).load(R.drawable.message_talkbox_mine_voice_play_a)
					.into(voiceIcon);
		} else {
			Picasso
					.with(outer.activity).load(
							R.drawable.message_talkbox_other_voice_play_a)
					.into(voiceIcon);
		}
		outer.playNextUnreadSound(position);
	}
}
