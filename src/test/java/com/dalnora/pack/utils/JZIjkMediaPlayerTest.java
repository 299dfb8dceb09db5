/*
 * Plays a URL through JzvdStd with JZIjkMediaPlayer as its media interface, stepping the player's
 * own handler thread and the main looper by hand. It checks three things: the seek-ahead position,
 * pausing from the start button, and that releaseAllVideos ends the handler thread and drops the
 * IjkMediaPlayer.
 */
package com.dalnora.pack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JZIjkMediaPlayerTest {
    @Test
    public void jzvdPlaysAUrlThroughTheIjkPlayer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JzvdStd jzvd = new JzvdStd(activity);
        activity.setContentView(jzvd);
        jzvd.setUp("https://video.example/clip.mp4", "clip", Jzvd.SCREEN_NORMAL, JZIjkMediaPlayer.class);
        // Start position is 5000 ms; the position check below allows less than 1000 ms of playback
        // past it.
        jzvd.seekToInAdvance = 5000;
        jzvd.startVideo();
        JZIjkMediaPlayer media = (JZIjkMediaPlayer) jzvd.mediaInterface;

        // The texture view's surface turning up is what prepares the player.
        media.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        // The player thread's looper is idled first, then the main looper, so work posted back to
        // the main thread runs too.
        HandlerThread mediaThread = media.mMediaHandlerThread;
        shadowOf(mediaThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // Kept in a local because release sets the field to null, while the old player is still
        // checked afterwards.
        IjkMediaPlayer player = media.ijkMediaPlayer;
        assertEquals(Jzvd.STATE_PLAYING, jzvd.state);
        assertTrue(media.isPlaying());
        long position = media.getCurrentPosition();
        assertTrue(position >= 5000 && position < 6000);

        // Clicking the start button while playing must pause.
        jzvd.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.STATE_PAUSE, jzvd.state);
        assertFalse(player.isPlaying());

        Jzvd.releaseAllVideos();
        // Waits up to 5 seconds for the handler thread to end after release.
        mediaThread.join(5000);
        assertFalse(mediaThread.isAlive());
        assertNull(media.ijkMediaPlayer);
        assertFalse(player.isPlaying());
    }
}
