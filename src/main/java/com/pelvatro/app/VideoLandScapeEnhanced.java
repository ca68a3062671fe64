package com.pelvatro.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of the video and medinar screens. Unlike other screens they may turn, and in landscape the
 * window goes full screen over the status bar; the subclasses hide their own action bars.
 */
public class VideoLandScapeEnhanced extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before ActivityEnhanced.onCreate, which locks portrait only while it is set.
        isPortrait = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_FULLSCREEN,
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
}
