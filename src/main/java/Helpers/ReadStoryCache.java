package Helpers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvatro.app.App;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ids of the stories the user has read, kept in the app's preferences as one comma-joined string,
 * e.g. "4,9".
 */
public class ReadStoryCache {
    private static final String KEY = "read_stories";
    private static ReadStoryCache readStoryCache;
    private final String spliter = ",";

    public static ReadStoryCache getStoryCache() {
        if (readStoryCache == null)
            readStoryCache = new ReadStoryCache();
        return readStoryCache;
    }

    private ReadStoryCache() {
    }

    /**
     * An id already stored is not added again.
     */
    public synchronized void setReadStory(String id) {
        ArrayList<String> ids = splitedReadedStory();
        if (ids.contains(id))
            return;
        ids.add(id);
        preferences().edit().putString(KEY, TextUtils.join(spliter, ids)).apply();
    }

    public ArrayList<String> splitedReadedStory() {
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences().getString(KEY, ""), spliter)));
    }

    public synchronized void cleanReadStory() {
        preferences().edit().remove(KEY).apply();
    }

    private SharedPreferences preferences() {
        return App.getApp().preferences;
    }
}
