/*
 * Tests StreamActivity for each of its keys: the fragment it hosts, the toolbar title, logo, web
 * page and audio bridge, plus the progress dialog, the load-error snackbar, the drawer, the home
 * icons and the social icons. launch and webView are shared helpers that AudioInterfaceTest and
 * HomeActivityTest reuse to open the screen and reach its WebView.
 */
package com.media.dashaco;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.dashaco.infos.InfoNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StreamActivityTest {

    /**
     * The URL that the RADIO_SPORT key loads; it matches the "sport" entry of the page table
     * below.
     */
    static final String PAGE = "https://stream-host.example/app-stream-dash-sport.php";

    static StreamActivity launch(String key) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(StreamActivity.FRAGMENT_TO_OPEN, key);
        // setup() takes the activity through create, start and resume, so its views and WebView
        // are ready when it returns.
        return Robolectric.buildActivity(StreamActivity.class, intent).setup().get();
    }

    static WebView webView(StreamActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void eachKeyShowsItsTitleLogoAndPageWithTheAudioBridge() {
        // keys, titles, logos and pages are parallel arrays that follow DRAWER_KEYS's order.
        String[] keys = StartActivityTest.DRAWER_KEYS;
        int[] titles = {R.string.dash_radio_sport, R.string.dash_tv_news, R.string.dash_radio_info,
                R.string.dash_times, R.string.dash_times_news_nav_menu, R.string.dash_tv_sport_entertainment_nav_menu};
        int[] logos = {R.mipmap.dash_radio_sport_, R.mipmap.dash_tv_news, R.mipmap.dash_radio_info,
                R.mipmap.dash_times, R.mipmap.dash_times_news, R.mipmap.dash_sport_entertainment};
        String[] pages = {"sport", "tv-news", "news", "time", "time-nouvelles", "tv-sports"};
        for (int i = 0; i < keys.length; i++) {
            StreamActivity activity = launch(keys[i]);
            // Every key, whatever its page, puts an InfoNewsFragment in the container.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoNewsFragment);
            // The title is read through the static StreamActivity.toolbar field, straight after
            // each launch.
            assertEquals(activity.getString(titles[i]), StreamActivity.toolbar.getTitle().toString());
            ImageView logo = activity.findViewById(R.id.imgLogo);
            // getCreatedFromResId tells which mipmap the logo's drawable was loaded from.
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
            WebView webView = webView(activity);
            assertEquals("https://stream-host.example/app-stream-dash-" + pages[i] + ".php", shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertTrue(shadowOf(webView).getJavascriptInterface("AudioInterface") instanceof AudioInterface);
        }
    }

    @Test
    public void noKeyLeavesThePageBlank() {
        // Built without any intent, yet the container still holds InfoNewsFragment and no URL is
        // loaded.
        StreamActivity activity = Robolectric.buildActivity(StreamActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoNewsFragment);
        assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void progressDialogShowsPercentUncancelableUntilLoaded() {
        WebView webView = webView(launch(StreamActivity.RADIO_SPORT));
        // Calling onProgressChanged directly stands in for load progress. At 40 the dialog shows
        // "40% " followed by the connection_Wait text; at 100 it is dismissed.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals("40% " + webView.getContext().getString(R.string.connection_Wait),
                shadowOf((ProgressDialog) dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadErrorShowsIndefiniteSnackbarWhoseRetryReloadsItsOwnPage() {
        StreamActivity activity = launch(StreamActivity.RADIO_SPORT);
        // A second activity is launched so that the retry is seen to reload the first activity's
        // own page, not the latest one's.
        launch(StreamActivity.NEWS);
        WebView webView = webView(activity);
        // A host-lookup failure on a main-frame request, as an unresolvable name would give.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrameRequest(), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The snackbar is still present after 5 s of looper time, as an indefinite one should be.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.check_ur_data), text.getText().toString());
        // Loading about:blank first means the last loaded URL can equal PAGE only if the retry
        // action reloads it.
        webView.loadUrl("about:blank");

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // After the action and a further second, no snackbar text view remains.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    private static WebResourceRequest mainFrameRequest() {
        // An anonymous request for PAGE marked as main frame; the other methods return fixed
        // neutral values.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(PAGE); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void drawerItemsOpenTheirStreamAndHomeActsAsBack() {
        StreamActivity activity = launch(StreamActivity.RADIO_SPORT);
        Menu menu = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < StartActivityTest.DRAWER_ITEMS.length; i++) {
            menu.performIdentifierAction(StartActivityTest.DRAWER_ITEMS[i], 0);
            StartActivityTest.assertOpensStream(activity, StartActivityTest.DRAWER_KEYS[i]);
        }
        // Opening each stream from the drawer leaves this activity running; only nav_home finishes
        // it.
        assertFalse(activity.isFinishing());
        menu.performIdentifierAction(R.id.nav_home, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeIconsGoBackOrToTheStartScreenAndSocialIconsViewTheirPages() {
        StreamActivity activity = launch(StreamActivity.RADIO_SPORT);
        // Two views share the id imgHome, so each lookup is scoped: the one in the container
        // starts StartActivity, and the one in the toolbar, below, finishes the activity.
        activity.findViewById(R.id.container).findViewById(R.id.imgHome).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The Facebook page expected here differs from the one StartActivity's icon opens; the
        // other three are the same.
        StartActivityTest.assertSocialIconsView(activity, "https://www.facebook.com/SAMPLECO", "https://twitter.com/SampleCoOfficial",
                "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://www.linkedin.com/company/sampleco-official/");

        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.toolbar).findViewById(R.id.imgHome).performClick();
        assertTrue(activity.isFinishing());
    }
}
