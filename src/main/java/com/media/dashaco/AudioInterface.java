/*
 * Plays audio files packaged under the app's "web/" asset folder for JavaScript running in a
 * WebView, through the methods marked @JavascriptInterface. One MediaPlayer is reused for every
 * track, and the state field tracks whether it is stopped, playing or paused. That state decides
 * whether play resumes the paused track or loads a new one, and whether pause and stop do anything
 * at all. A MediaPlayer call that throws is logged, and state keeps its old value. release is not
 * exposed to JavaScript and is left for the owning Java code to call.
 */
package com.media.dashaco;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;

import java.io.IOException;

public class AudioInterface {
    private Context context;
    private MediaPlayer mp;
    /**
     * Stores the prefixed asset path, such as "web/a.mp3", so that play can compare it with its
     * own prefixed argument. It starts empty, so the first call to play always loads the file.
     */
    private String fileName;
    /**
     * Changes only after the MediaPlayer call for that change returns without throwing.
     */
    private int state;
    private static final int STATE_STOP = 0;
    private static final int STATE_PLAY = 1;
    private static final int STATE_PAUSE = 2;

    public AudioInterface(Context context) {
        this.context = context;
        // Created once here and reset before each new source, so playing another file reuses this
        // player rather than making a new one.
        mp = new MediaPlayer();
        fileName = "";
        state = STATE_STOP;
    }

    @JavascriptInterface
    public void play(String fn) {
        // For example, play("a.mp3") opens the asset "web/a.mp3", and that full path is what gets
        // compared and stored.
        fn = "web/" + fn;
        // Resumes only a paused track with the same path. Calling play on the current track while
        // it plays or is stopped goes to the else branch and restarts it from the beginning.
        if((state == STATE_PAUSE) && fileName.equals(fn)) {
            // resume the paused file
            try {
                mp.start();
                state = STATE_PLAY;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // get assets
                AssetManager assetManager = context.getAssets();
                // openFd throws IOException when the asset can't be opened as a descriptor, and
                // the catch below handles that.
                AssetFileDescriptor descriptor = assetManager.openFd(fn);
                // fileName is set once the file opens, so a failed open leaves a paused track
                // and its name as they were.
                fileName = fn;

                //set audio file to mediaPlayer
                mp.reset();
                // The offset and length pick this asset's bytes out of the package file that the
                // descriptor refers to.
                mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                // prepare is synchronous, so play returns only once the track has loaded and
                // started.
                mp.prepare();
                mp.start();
                state = STATE_PLAY;
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Frees the player's native resources once the page that owns this bridge is gone. */
    public void release() {
        mp.release();
    }

    @JavascriptInterface
    public void pause() {
        // Pausing while stopped or already paused does nothing.
        if(state == STATE_PLAY) {
            try {
                mp.pause();
                state = STATE_PAUSE;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void stop() {
        // After stop, state is STATE_STOP, so the next play always reloads the file through reset
        // and prepare instead of resuming.
        if((state == STATE_PLAY) || (state == STATE_PAUSE)) {
            try {
                mp.stop();
                state = STATE_STOP;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
