/*
 * Plays one sound file at a time through a single shared MediaPlayer: each playSound releases the
 * previous player first, so a new sound cuts off the last one.
 */
package com.melvelor.turkishlanguage.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class SoundManager {
    private static final String TAG = SoundManager.class.getSimpleName();
    private static MediaPlayer mediaPlayer;

    // play a sound file, stopping the one that plays
    public static void playSound(String path) throws IOException {
        killMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        // prepare is synchronous and blocks the calling thread until the file is ready; a bad path
        // makes setDataSource or prepare throw IOException to the caller, after the old player was
        // already released.
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public static void killMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
            // Cleared even when release threw, so the next call starts from no player.
            mediaPlayer = null;
        }
    }
}
