/*
 * Shows a content screen. It reads the FRAGMENT_TO_OPEN string from its intent and always hosts an
 * InfoNewsFragment built from that string in R.id.container. The drawer and icons work much as on
 * StartActivity, except that drawer items start another StreamActivity on top of this one and the
 * home item and icon act as back. The toolbar and FragmentManager are kept in static fields, so
 * they refer to whichever instance was created last. The four fragment interaction callbacks are
 * implemented with empty bodies.
 */
package com.media.dashaco;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.media.dashaco.infos.InfoNewsFragment;
import com.media.dashaco.infos.SportFragment;
import com.media.dashaco.infos.TVFragment;
import com.media.dashaco.infos.TimesFragment;

public class StreamActivity extends AppCompatActivity
        implements InfoNewsFragment.OnInfoNewsFragmentInteractionListener,
        SportFragment.OnSportFragmentInteractionListener,
        TimesFragment.OnTimesFragmentInteractionListener,
        TVFragment.OnTVFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {

    /**
     * This is the intent extra key that every sender uses. StartActivity sends the constants below
     * under it, while HomeActivity sends fragment class names.
     */
    public static final String FRAGMENT_TO_OPEN = "FRAGMENT_TO_OPEN";

    public static final String RADIO_SPORT = "RADIO_SPORT";
    public static final String NEWS = "NEWS";
    public static final String INFO_RADIO = "INFO_RADIO";
    public static final String TIMES = "TIMES";
    public static final String TIMES_NEWS = "TIMES_NEWS";
    public static final String TV_SPORT = "TV_SPORT";

    /**
     * Assigned in onCreate. onNavigationItemSelected looks the drawer up again instead of using
     * this field.
     */
    DrawerLayout drawer;
    ImageView imgHome, imgFacebook, imgTwitter, imgYoutube, imgLinkedIn;
    /**
     * Overwritten in every onCreate. doFragmentTransaction reads getSupportFragmentManager
     * directly, not this field.
     */
    static FragmentManager manager;

    /**
     * Public and static, so outside code reads the toolbar of the most recently created instance.
     * Unlike on StartActivity, it is not set as the support action bar here. It is used only by
     * the drawer toggle.
     */
    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stream_activity);

        drawer = findViewById(R.id.drawer_layout);
        imgHome = findViewById(R.id.imgHome);
        imgFacebook = drawer.findViewById(R.id.imgFacebook);
        imgLinkedIn = drawer.findViewById(R.id.imgLinkedIn);
        imgTwitter = drawer.findViewById(R.id.imgTwitter);
        imgYoutube = drawer.findViewById(R.id.imgYoutube);
        toolbar = findViewById(R.id.toolbar);
        imgHome.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        imgTwitter.setOnClickListener(this);
        imgYoutube.setOnClickListener(this);
        imgLinkedIn.setOnClickListener(this);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Ties the toolbar's navigation button to the drawer. addDrawerListener and syncState keep
        // the icon in step with the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        manager = getSupportFragmentManager();
        // getStringExtra returns null when the extra is absent. Any NullPointerException from
        // building or committing the fragment is swallowed, which leaves the container empty while
        // the drawer and toolbar still work.
        try {
            String fragment = getIntent().getStringExtra(FRAGMENT_TO_OPEN);
            // The same string is passed as both newInstance arguments, whether it is a category
            // constant or a class name.
            InfoNewsFragment inf = InfoNewsFragment.newInstance(fragment, fragment);
            doFragmentTransaction(inf);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * replace removes whatever fragment the container held. commitNow runs at once and adds no
     * back stack entry, so back leaves the activity instead of restoring an earlier fragment.
     */
    public void doFragmentTransaction(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitNow();
    }

    /**
     * Callbacks from the hosted fragments are accepted here and ignored. The same holds for the
     * three methods below.
     */
    @Override
    public void onInfoNewsFragmentInteraction(Uri uri) {
    }

    @Override
    public void onSportFragmentInteraction(Uri uri) {
    }

    @Override
    public void onTimesFragmentInteraction(Uri uri) {
    }

    @Override
    public void onTVFragmentInteraction(Uri uri) {
    }

    /**
     * Default handling finishes this activity and shows the screen beneath it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each category item starts a new StreamActivity on top rather than swapping the fragment,
        // so back steps through every screen that was opened.
        if (id == R.id.nav_radio_sport) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.RADIO_SPORT);
            this.startActivity(intent);
        } else if (id == R.id.nav_news) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.NEWS);
            this.startActivity(intent);
        } else if (id == R.id.nav_home) {
            // The home item behaves like back and returns to the previous screen.
            onBackPressed();
        } else if (id == R.id.nav_news) {
            Intent intent = new Intent(this, StartActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.nav_radio_info) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.INFO_RADIO);
            this.startActivity(intent);
        } else if (id == R.id.nav_times) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TIMES);
            this.startActivity(intent);
        } else if (id == R.id.nav_times_news) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TIMES_NEWS);
            this.startActivity(intent);
        } else if (id == R.id.nav_tv_sport) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TV_SPORT);
            this.startActivity(intent);
        }

        // The drawer closes after every selection, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        if (view == imgHome) {
            // Here the home icon acts as back, whereas on StartActivity it does nothing.
            onBackPressed();
        } else if (view == imgFacebook) {
            // The social icons open their pages through ACTION_VIEW, as on the start screen.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.facebook.com/SAMPLECO"));
            startActivity(intent);
        } else if (view == imgTwitter) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://twitter.com/SampleCoOfficial"));
            startActivity(intent);
        } else if (view == imgYoutube) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
            startActivity(intent);
        } else if (view == imgLinkedIn) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.linkedin.com/company/sampleco-official/"));
            startActivity(intent);
        }
    }


}
