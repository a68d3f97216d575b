package com.media.dashaco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tilesOpenTheStreamScreenWithAFragmentNameOnABlankPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tiles = {R.id.linInfoNews, R.id.linSportEntertainement, R.id.linTimes, R.id.linTV};
        String[] names = {"InfoNewsFragment", "SportFragment", "TimesFragment", "TVFragment"};
        Intent intent = null;
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(activity.findViewById(tiles[i]).performClick());
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(StreamActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra(StreamActivity.FRAGMENT_TO_OPEN));
        }

        StreamActivity stream = Robolectric.buildActivity(StreamActivity.class, intent).setup().get();
        assertNull(shadowOf(StreamActivityTest.webView(stream)).getLastLoadedUrl());
    }
}
