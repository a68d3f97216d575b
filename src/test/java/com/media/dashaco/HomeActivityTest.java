/*
 * Checks that each of the home screen's four tiles starts StreamActivity with a fragment's simple
 * name as FRAGMENT_TO_OPEN. It also checks that a stream screen opened with such a name loads
 * nothing into its WebView.
 */
package com.media.dashaco;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tilesOpenTheStreamScreenWithAFragmentNameOnABlankPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Parallel arrays: the tile at each index must start the stream with the name at the same
        // index.
        int[] tiles = {R.id.linInfoNews, R.id.linSportEntertainement, R.id.linTimes, R.id.linTV};
        String[] names = {"InfoNewsFragment", "SportFragment", "TimesFragment", "TVFragment"};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(activity.findViewById(tiles[i]).performClick());
            StartActivityTest.assertOpensStream(activity, names[i]);
        }

        StreamActivity stream = StreamActivityTest.launch("TVFragment");
        // A null last URL means loadUrl was never called.
        assertNull(shadowOf(StreamActivityTest.webView(stream)).getLastLoadedUrl());
    }
}
