/*
 * Checks the AudioInterface that a stream page's script reaches through the WebView against the
 * state and position of Robolectric's fake media player. The player checked is the one created
 * last, so the final call with another asset name only needs the latest player to report started.
 */
package com.media.dashaco;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioInterfaceTest {

    private ShadowMediaPlayer player;

    @Test
    public void pageScriptPlaysPausesResumesAndStopsAnAssetSound() {
        // Each source reports 1000 ms of length and no preparation delay, so players start and
        // advance at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        StreamActivity activity = StreamActivityTest.launch(StreamActivity.RADIO_SPORT);
        AudioInterface audio = (AudioInterface) shadowOf(StreamActivityTest.webView(activity)).getJavascriptInterface("AudioInterface");

        audio.play("sound.wav");
        assertEquals(State.STARTED, player.getState());
        // 300 ms of looper time moves playback to 300 ms, the position that resuming must keep.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        audio.pause();
        assertEquals(State.PAUSED, player.getState());
        audio.play("sound.wav");
        assertEquals(State.STARTED, player.getState());
        assertEquals(300, player.getCurrentPositionRaw());

        audio.stop();
        assertEquals(State.STOPPED, player.getState());
        audio.play("sound.wav");
        assertEquals(State.STARTED, player.getState());
        // Playing again after stop restarts from 0 rather than from the earlier 300.
        assertEquals(0, player.getCurrentPositionRaw());

        audio.play("missing.wav");
        assertEquals(State.STARTED, player.getState());
    }
}
