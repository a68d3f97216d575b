/*
 * Shows the start menu: a navigation drawer, six tiles and a row of icons. Tiles and drawer items
 * open StreamActivity with one of its category constants under FRAGMENT_TO_OPEN. The social icons
 * open external pages with ACTION_VIEW. Every tile and icon shares this activity as click
 * listener, so onClick identifies the source by reference. Back closes an open drawer or else
 * sends the user to the device home screen, and this activity is not finished.
 */
package com.media.dashaco;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class StartActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * imgHome is found through the activity. The four social icons are searched within the
     * drawer's view tree.
     */
    ImageView imgHome, imgFacebook, imgTwitter, imgYoutube, imgLinkedIn;
    /**
     * Each tile maps to one StreamActivity constant in onClick.
     */
    RelativeLayout relRdSport, relRdInfo, relTvEntertainment, relTvNews, relTimes, relTimeNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Links the toolbar's navigation button to the drawer. The two strings describe the open
        // and closed actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sets the toggle icon to match the drawer's current open or closed state. Without this
        // call it can start out of step.
        toggle.syncState();
        // Drawer item taps arrive in onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        imgHome = findViewById(R.id.imgHome);
        imgFacebook = drawer.findViewById(R.id.imgFacebook);
        imgLinkedIn = drawer.findViewById(R.id.imgLinkedIn);
        imgTwitter = drawer.findViewById(R.id.imgTwitter);
        imgYoutube = drawer.findViewById(R.id.imgYoutube);

        relRdSport = findViewById(R.id.frameRadio);
        relRdInfo = findViewById(R.id.frameRadioInfo);
        relTvEntertainment = findViewById(R.id.frameDashSportEntertainment);
        relTvNews = findViewById(R.id.frameTVNews);
        relTimes = findViewById(R.id.frameTimes);
        relTimeNews = findViewById(R.id.frameDashTimesNews);

        // Tiles and icons all report to onClick, which tells them apart by identity.
        imgHome.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        imgTwitter.setOnClickListener(this);
        imgYoutube.setOnClickListener(this);
        imgLinkedIn.setOnClickListener(this);

        relRdInfo.setOnClickListener(this);
        relRdSport.setOnClickListener(this);
        relTimes.setOnClickListener(this);
        relTimeNews.setOnClickListener(this);
        relTvNews.setOnClickListener(this);
        relTvEntertainment.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again here because this class keeps no field for it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The first back press closes an open drawer.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            // Otherwise this opens the launcher home screen in a new task. The app's task stays
            // intact, so back from here never returns to MainActivity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The six drawer ids map to the same constants the tiles use. An unmatched id starts
        // nothing, and the drawer still closes below.
        if (id == R.id.nav_radio_sport) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.RADIO_SPORT);
            startActivity(intent);
        } else if (id == R.id.nav_news) {
            Intent intent = new Intent(this, StreamActivity.class);
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.NEWS);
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

        // The drawer closes after any selection, matched or not. Returning true marks the item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onClick(View view) {
        // The social icon branches replace this intent with an ACTION_VIEW intent. The home icon
        // branch leaves it unused.
        Intent intent = new Intent(this, StreamActivity.class);
        if (view == relRdInfo) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.INFO_RADIO);
            startActivity(intent);
        } else if (view == relRdSport) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.RADIO_SPORT);
            startActivity(intent);
        } else if (view == relTimeNews) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TIMES_NEWS);
            startActivity(intent);
        } else if (view == relTimes) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TIMES);
            startActivity(intent);
        } else if (view == relTvEntertainment) {
            // The entertainment tile sends TV_SPORT and the TV news tile sends NEWS, so check this
            // mapping by value rather than by name.
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.TV_SPORT);
            startActivity(intent);
        } else if (view == relTvNews) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, StreamActivity.NEWS);
            startActivity(intent);
        } else if (view == imgHome) {
            // home icon does nothing on the start screen
        } else if (view == imgFacebook) {
            // ACTION_VIEW with an https URI lets the system choose an installed app or browser
            // that can show the page.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.facebook.com/SAMPLECOOFFICIAL"));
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
