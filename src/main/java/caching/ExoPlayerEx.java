package caching;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;
import com.pelvatro.app.R;

public class ExoPlayerEx {

    /**
     * User agent for the app's ExoPlayer HTTP requests, named after the app.
     */
    public static String getUserAgent(Context context) {
        return Util.getUserAgent(context, context.getString(R.string.app_name));
    }
}
