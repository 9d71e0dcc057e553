/*
 * Runs when a voice clip finishes playing. It releases and clears the adapter's MediaPlayer,
 * resets the playing flag and puts back the idle bubble icon for the side that played. It then
 * asks the adapter for the next unread sound after the finished position.
 */
package com.prinovik.android.adapter;

import android.media.MediaPlayer;

import com.solvomex.network.R;
import com.squareup.picasso.Picasso;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayTask parent;

    VoiceCompletionListener(VoicePlayTask task)
    {
        this.parent = task;
    }

    @Override
    public void onCompletion(MediaPlayer player)
    {
        // The proximity listener is dropped first because nothing is playing anymore.
        this.parent.owner.activity.unregisterProximity();
        this.parent.owner.mediaPlayer.stop();
        this.parent.owner.mediaPlayer.release();
        // A released MediaPlayer can't be reused, so the field is cleared and the next playback
        // has to build a new player.
        this.parent.owner.mediaPlayer = null;
        this.parent.owner.isVoicePlaying = false;
        if (this.parent.owner.playingIsMine)
            Picasso.with(this.parent.owner.activity).load(R.drawable.message_talkbox_mine_voice_play_a).into(this.parent.owner.playingImageView);
        else
            Picasso.with(this.parent.owner.activity).load(R.drawable.message_talkbox_other_voice_play_a).into(this.parent.owner.playingImageView);
        // Called last, so the adapter already reads as idle when it looks for the next clip.
        this.parent.owner.playNextUnreadSound(this.parent.owner.playingPosition);
    }
}
