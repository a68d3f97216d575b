/*
 * Checks MainActivity's timed hand-off on the main looper. Nothing is started after 900 ms, and
 * StartActivity is started by the one-second mark, so the delay lies in the range (900, 1000] ms.
 */
package com.media.dashaco;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void countdownStartsStartActivityAfterOneSecond() {
        ShadowActivity main = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        // idleFor runs only tasks that fall due within the simulated time, so an early start would
        // show here.
        assertNull(main.getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
    }
}
