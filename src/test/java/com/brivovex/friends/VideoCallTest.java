/*
 * Checks the VideoCall screen built from the "username" and "user_pic" extras: it shows the
 * callee's name, plays a tone with a MediaPlayer, and ends itself six seconds after it was
 * created, or earlier when the stop button is tapped. Destroying the screen clears its player
 * field.
 */
package com.brivovex.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Before
    public void knowTheBusyTone() {
        // Gives every data source a 500 ms length and no preparation delay, so the shadow
        // MediaPlayer can play the tone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static ActivityController<VideoCall> call() {
        // An empty picture value is passed, so no photo has to be loaded.
        Intent intent = new Intent().putExtra("username", "Zeynep").putExtra("user_pic", "");
        return Robolectric.buildActivity(VideoCall.class, intent).setup();
    }

    @Test
    public void showsTheCalleeAndEndsAfterSixSeconds() {
        long created = SystemClock.uptimeMillis();
        ActivityController<VideoCall> controller = call();
        VideoCall screen = controller.get();
        assertEquals("Zeynep", ((TextView) screen.findViewById(R.id.username)).getText().toString());
        assertTrue(screen.mediaPlayer.isPlaying());
        // the call ends six seconds after the screen was created; setup() may already have moved the clock on
        ShadowLooper.idleMainLooper(created + 5900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        controller.destroy();
        // Destroying the screen leaves mediaPlayer null.
        assertNull(screen.mediaPlayer);
    }

    @Test
    public void stopButtonEndsTheCall() {
        VideoCall screen = call().get();
        screen.findViewById(R.id.stop_call).performClick();
        assertTrue(screen.isFinishing());
    }
}
