/*
 * Sets no layout. It starts a one-second CountDownTimer that opens StartActivity when it finishes,
 * and it cancels that timer in onDestroy.
 */
package com.media.dashaco;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private Counter counter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Total time and tick interval are both 1000 ms, so onFinish fires about one second after
        // creation. onTick has no work to do.
        counter = new Counter(1000, 1000);
        counter.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled with the activity, so a rotated or closed screen opens no start screen.
        counter.cancel();
        super.onDestroy();
    }

    class Counter extends CountDownTimer {

        public Counter (long initialTime, long timeStep){
            super(initialTime, timeStep);
        }

        @Override
        public void onTick(long l) {}

        @Override
        public void onFinish() {
            // This activity is not finished here, so it stays in the task underneath
            // StartActivity.
            MainActivity.this.startActivity(new Intent(MainActivity.this, StartActivity.class));
        }
    }
}
