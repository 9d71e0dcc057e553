/*
 * Wraps a single MediaPlayer shared by the whole process. Each play resets it, loads the new file
 * and starts it, so only one clip sounds at a time.
 */
package com.prinovik.android.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one player for the app's voice clips, so that starting a clip stops the one before it.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final MediaPlayer player = new MediaPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    /** Plays the sound file from its start; a file that can't be read plays nothing. */
    public void play(String path) {
        // Reset stops any clip still playing and returns the player to its idle state, the only
        // state in which setDataSource is accepted.
        player.reset();
        try {
            player.setDataSource(path);
            // Prepares synchronously, so the calling thread blocks until the file is ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
        }
    }

    public void reset() {
        player.reset();
    }
}
