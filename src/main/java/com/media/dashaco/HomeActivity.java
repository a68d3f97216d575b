/*
 * Shows a home screen with four tappable rows, each of which opens StreamActivity. The
 * FRAGMENT_TO_OPEN extra carries the simple class name of one info fragment. All four rows share
 * this activity as their click listener, and onClick tells them apart by comparing references.
 */
package com.media.dashaco;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.media.dashaco.infos.InfoNewsFragment;
import com.media.dashaco.infos.SportFragment;
import com.media.dashaco.infos.TVFragment;
import com.media.dashaco.infos.TimesFragment;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields hold the layout rows. onClick compares the clicked view against them by
     * identity.
     */
    LinearLayout linInfo, linSport, linTv, linTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        linInfo = findViewById(R.id.linInfoNews);
        linTimes = findViewById(R.id.linTimes);
        linTv = findViewById(R.id.linTV);
        linSport = findViewById(R.id.linSportEntertainement);

        linTv.setOnClickListener(this);
        linTimes.setOnClickListener(this);
        linSport.setOnClickListener(this);
        linInfo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The intent is built first but started only in a matching branch, so a view other than
        // the four rows starts nothing.
        Intent intent = new Intent(this, StreamActivity.class);
        if (v == linInfo) {
            // The extra's value is a class name such as "InfoNewsFragment", not one of
            // StreamActivity's category constants. StreamActivity hands whatever string it
            // receives to InfoNewsFragment.newInstance.
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, InfoNewsFragment.class.getSimpleName());
            startActivity(intent);
        } else if (v == linSport) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, SportFragment.class.getSimpleName());
            startActivity(intent);
        } else if (v == linTimes) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, TimesFragment.class.getSimpleName());
            startActivity(intent);
        } else if (v == linTv) {
            intent.putExtra(StreamActivity.FRAGMENT_TO_OPEN, TVFragment.class.getSimpleName());
            startActivity(intent);
        }
    }
}
