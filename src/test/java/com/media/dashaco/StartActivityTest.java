/*
 * Tests StartActivity's tiles, navigation drawer, social icons, back button and options menu under
 * Robolectric, with a new activity built before each test. DRAWER_ITEMS, DRAWER_KEYS,
 * assertOpensStream and assertSocialIconsView are shared with HomeActivityTest and
 * StreamActivityTest, so both screens are held to the same item-to-key mapping.
 */
package com.media.dashaco;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity activity;
    private ShadowActivity shadow;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadow = shadowOf(activity);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private void settle() {
        // 60 frames of 16 ms step about 960 ms of looper time, and computeScroll moves the
        // drawer's slide on by one step per frame, as a drawn frame would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * The drawer's items and the keys that they open, in both StartActivity and StreamActivity. The keys are
     * all six of StreamActivity's, so the stream screen's tests use them too.
     */
    static final int[] DRAWER_ITEMS = {R.id.nav_radio_sport, R.id.nav_news, R.id.nav_radio_info, R.id.nav_times,
            R.id.nav_times_news, R.id.nav_tv_sport};
    /**
     * Indices match DRAWER_ITEMS one to one; reordering either array alone breaks every test that
     * pairs them.
     */
    static final String[] DRAWER_KEYS = {StreamActivity.RADIO_SPORT, StreamActivity.NEWS, StreamActivity.INFO_RADIO,
            StreamActivity.TIMES, StreamActivity.TIMES_NEWS, StreamActivity.TV_SPORT};

    /**
     * getNextStartedActivity takes the oldest started intent off the queue, so repeated calls
     * check starts in order. If nothing was started it returns null, and the next line fails with
     * a NullPointerException rather than an assertion message.
     */
    static void assertOpensStream(Activity from, String key) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra(StreamActivity.FRAGMENT_TO_OPEN));
    }

    @Test
    public void tilesOpenTheirStream() {
        // The tiles follow their own order, not the drawer's, so keys is a separate array paired
        // with tiles index by index.
        int[] tiles = {R.id.frameRadio, R.id.frameRadioInfo, R.id.frameDashSportEntertainment,
                R.id.frameTVNews, R.id.frameTimes, R.id.frameDashTimesNews};
        String[] keys = {StreamActivity.RADIO_SPORT, StreamActivity.INFO_RADIO, StreamActivity.TV_SPORT,
                StreamActivity.NEWS, StreamActivity.TIMES, StreamActivity.TIMES_NEWS};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(activity.findViewById(tiles[i]).performClick());
            assertOpensStream(activity, keys[i]);
        }
    }

    @Test
    public void drawerToggleOpensAndEachItemOpensItsStreamAndClosesTheDrawer() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle is found as an ImageButton child of the toolbar rather than by id; every
            // such child is clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < DRAWER_ITEMS.length; i++) {
            // Selecting an item closes the drawer, so it is reopened and settled before each item
            // is tried.
            drawer.openDrawer(Gravity.START);
            settle();
            assertTrue(menu.performIdentifierAction(DRAWER_ITEMS[i], 0));
            settle();
            assertOpensStream(activity, DRAWER_KEYS[i]);
            // Checked only after settle, because closing is animated.
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    /** Clicks the drawer's Facebook, Twitter, YouTube and LinkedIn icons in turn; each views its page. */
    static void assertSocialIconsView(Activity activity, String... pages) {
        // Icons are matched to pages by index, so pages must hold at least four entries or the
        // loop throws ArrayIndexOutOfBoundsException.
        int[] icons = {R.id.imgFacebook, R.id.imgTwitter, R.id.imgYoutube, R.id.imgLinkedIn};
        for (int i = 0; i < icons.length; i++) {
            assertTrue(activity.findViewById(icons[i]).performClick());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
    }

    @Test
    public void socialIconsViewTheirPages() {
        assertSocialIconsView(activity, "https://www.facebook.com/SAMPLECOOFFICIAL", "https://twitter.com/SampleCoOfficial",
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://www.linkedin.com/company/sampleco-official/");
    }

    @Test
    public void backClosesAnOpenDrawerElseGoesHome() {
        // The first back press only closes the open drawer and starts nothing. The second starts
        // the home screen and leaves this activity unfinished.
        drawer.openDrawer(Gravity.START);
        settle();
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(shadow.getNextStartedActivity());

        activity.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on the whole flag set means FLAG_ACTIVITY_NEW_TASK must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void optionsMenuHoldsSettingsAndConsumesIt() {
        // Lets posted work run first, so the toolbar menu is read after it has been filled.
        settle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Exactly one item; performIdentifierAction returning true shows that selecting it is
        // consumed.
        assertEquals(1, menu.size());
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
    }
}
