/*
 * Makes a MediaPlayer repeat its clip by turning on looping once preparation finishes.
 */
package com.brivovex.friends;

import android.media.MediaPlayer;

public final class LoopOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
