/*
 * Plays one video URL full screen in an ExoPlayer that is built in onStart and released in onStop.
 * Playback starts at a position in milliseconds, taken from the intent or, after re-creation, from
 * the saved state. The player's position is read back on save and on stop, so a stop/start pair or
 * a re-creation resumes where playback was.
 */
package com.fendano.Xiobay.controllers;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Utility;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Full-screen player for a home page video banner: plays "VideoURL" with sound from "VideoSeekPos"
 * (the banner's position in milliseconds), with the player's own controls.
 */
public class VideoPlayer extends Activity {

    PlayerView mPlayerView;
    ExoPlayer mExoPlayer;
    String mStringVideoURL = "";
    long mLongSeekPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        mPlayerView = findViewById(R.id.activity_video_player_view);

        if (getIntent().getStringExtra("VideoURL") != null) {
            mStringVideoURL = getIntent().getStringExtra("VideoURL");
        }
        mLongSeekPos = getIntent().getLongExtra("VideoSeekPos", 0);
        // A saved position wins over the intent's, so a rotated screen does not jump back to where
        // the banner was.
        if (savedInstanceState != null) {
            mLongSeekPos = savedInstanceState.getLong("VideoSeekPos", mLongSeekPos);
        }
        Utility.debugger("jvs video url..." + mStringVideoURL + " at " + mLongSeekPos);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player lives only between onStart and onStop; each start builds a new one and
        // reattaches it to the view.
        mExoPlayer = new ExoPlayer.Builder(this).build();
        mPlayerView.setPlayer(mExoPlayer);
        // The second argument is the start position in milliseconds, so playback opens at
        // mLongSeekPos instead of 0.
        mExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(mStringVideoURL)), mLongSeekPos);
        mExoPlayer.setPlayWhenReady(true);
        mExoPlayer.prepare();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mExoPlayer != null) {
            mLongSeekPos = mExoPlayer.getContentPosition();
        }
        outState.putLong("VideoSeekPos", mLongSeekPos);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mExoPlayer != null) {
            // Kept before release so the next onStart resumes here; after release the player can
            // no longer be asked.
            mLongSeekPos = mExoPlayer.getContentPosition();
            // The view is detached before release so it never holds a released player.
            mPlayerView.setPlayer(null);
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }
}
