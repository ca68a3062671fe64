/*
 * Keeps a list of ids for each key as one comma-joined string in the app's preferences. addSeen
 * and removeSeen read the list, change it and write the whole string back, and both are
 * synchronized so their read-change-write steps do not interleave.
 */
package Helpers;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvatro.app.App;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Ids the user marked as seen, one comma-joined string per key in the app's preferences, e.g.
 * "course-seens" = "12,7".
 */
public class SeenHelper {
    private static SeenHelper seenHelper;
    private final String spliter = ",";

    public static SeenHelper getSeen() {
        if (seenHelper == null)
            seenHelper = new SeenHelper();
        return seenHelper;
    }

    private SeenHelper() {
    }

    public synchronized void addSeen(String key, String id) {
        ArrayList<String> ids = splitedSeen(key);
        // A duplicate id returns before saving, so each id is stored once.
        if (ids.contains(id))
            return;
        ids.add(id);
        save(key, ids);
    }

    public synchronized void removeSeen(String key, String id) {
        ArrayList<String> ids = splitedSeen(key);
        // An absent id leaves the list as it was, and it is saved anyway.
        ids.remove(id);
        save(key, ids);
    }

    public boolean isSavedSeen(String key, String id) {
        return splitedSeen(key).contains(id);
    }

    private ArrayList<String> splitedSeen(String key) {
        // A missing key reads as "", which splits into an empty list.
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences().getString(key, ""), spliter)));
    }

    private void save(String key, ArrayList<String> ids) {
        preferences().edit().putString(key, TextUtils.join(spliter, ids)).apply();
    }

    private SharedPreferences preferences() {
        return App.getApp().preferences;
    }
}
