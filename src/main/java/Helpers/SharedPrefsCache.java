/*
 * Keeps per-category bookmark id lists and a review counter in one SharedPreferences store,
 * through a single lazily created instance. Each list is stored as one comma-joined string.
 * addBookmark and removeBookmark read that string through splitedSavedBookmark, change the list,
 * write it back with apply() and then ask the web API client to sync favourites.
 * getAllSavedBookmark packs eight "bookmarks:<category>" strings into one JSON object.
 * saveAllBookmark does the reverse: it writes each category string, and for each non-empty one it
 * parses the matching item array from a JSONObject and saves every item through that category's
 * database command object.
 */
package Helpers;

import DataBase.ComplementsCommandsDB;
import DataBase.DrugCommandsDB;
import DataBase.LabsCommandsDB;
import DataBase.MedinarsCommandsDB;
import DataBase.ProductCommandsDB;
import DataBase.TreatCommandsDB;
import DataBase.TricksCommandsDB;
import DataBase.TutorialsCommandsDB;

import Models.Complement;
import Models.Drug;
import Models.Lab;
import Models.Medinar;
import Models.Product;
import Models.Treat;
import Models.Trick;
import Models.Tutorial;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatro.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SharedPrefsCache {

    /**
     * Single shared instance, created on the first call to getSharedPrefsCache.
     */
    private static SharedPrefsCache sharedPrefsCache;
    SharedPreferences sharedPreferences;

    /**
     * Used both to join and to split stored id lists, so an id containing a comma would be read
     * back as two ids.
     */
    private String spliter = ",";

    public static SharedPrefsCache getSharedPrefsCache() {
        if (sharedPrefsCache == null)
            sharedPrefsCache = new SharedPrefsCache();
        return sharedPrefsCache;
    }

    /**
     * Private so instances come only from getSharedPrefsCache; App.getApp().preferencesCache must
     * already be set when that first call happens.
     */
    private SharedPrefsCache() {
        sharedPreferences = App.getApp().preferencesCache;
    }

    /**
     * Returns 1 when no count has been stored yet.
     */
    public synchronized int getReviewCount() {
        return sharedPreferences.getInt("review_count", 1);
    }

    public synchronized void setReviewCount(int cnt) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("review_count", cnt);
        editor.apply();
    }

    /**
     * Read-modify-write of the whole joined list, synchronized so two adds on this instance cannot
     * drop each other's id; add does not check for duplicates, so adding "5" to "5,7" stores
     * "5,7,5".
     */
    public synchronized void addBookmark(String key, String id) {
        ArrayList<String> d = splitedSavedBookmark(key);
        d.add(id);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, TextUtils.join(spliter, d));
        editor.apply();

        // Runs only after the local write is queued, so the favourites sync is triggered after
        // every local change.
        App.getApp().webApiClient.updateFavs();
    }

    public synchronized void removeBookmark(String key, String id) {
        ArrayList<String> d = splitedSavedBookmark(key);
        // ArrayList.remove(Object) deletes only the first match, so a duplicated id is still
        // present afterwards.
        d.remove(id);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, TextUtils.join(spliter, d));
        editor.apply();

        App.getApp().webApiClient.updateFavs();
    }

    /**
     * Stored "3,8,12" gives [3, 8, 12]; TextUtils.split returns an empty array for an empty
     * string, so a missing key gives an empty, modifiable list.
     */
    public ArrayList<String> splitedSavedBookmark(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(getSavedBookmark(key), spliter)));
    }

    public String getSavedBookmark(String key) {
        return sharedPreferences.getString(key, "");
    }

    public boolean isSavedBookmark(String key, String id) {
        ArrayList<String> d = splitedSavedBookmark(key);
        return d.contains(id);
    }

    /**
     * The keys, including the spelling "cmplements", must match the cases in saveAllBookmark; the
     * output looks like {"drugs":"4,9","labs":"",...}, in HashMap order.
     */
    public String getAllSavedBookmark() {
        Map<String, String> requests = new HashMap<>();
        requests.put("tricks", "");
        requests.put("cmplements", "");
        requests.put("tutorials", "");
        requests.put("drugs", "");
        requests.put("treats", "");
        requests.put("labs", "");
        requests.put("products", "");
        requests.put("medinars", "");

        for (Map.Entry<String, String> entry : requests.entrySet()){
            // Changing the value through the entry during iteration is allowed because the map's
            // key set does not change.
            entry.setValue(getSavedBookmark("bookmarks:" + entry.getKey()));
        }

        return new Gson().toJson(requests);
    }

    /**
     * dd has the same shape that getAllSavedBookmark produces (category to joined ids); jsonObject
     * must hold, under the same category key, a JSON array string of the full items.
     */
    public void saveAllBookmark(String dd, JSONObject jsonObject) {
        // Unknown JSON fields are ignored, so fields the model classes lack do not abort parsing.
        ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        TypeToken<Map<String, String>> token = new TypeToken<Map<String, String>>() {};
        Map<String, String> requests = new Gson().fromJson(dd, token.getType());

        for (Map.Entry<String, String> entry : requests.entrySet()) {
            // Every category string is written, including empty ones, so an empty value clears
            // that category's stored list.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("bookmarks:" + entry.getKey(), entry.getValue());
            editor.apply();

            // Items are parsed and saved only for categories that have ids.
            if (!entry.getValue().isEmpty()) {
                try {
                    // A key with no case is still stored in preferences above but has no items
                    // saved.
                    switch (entry.getKey()) {
                        case "tricks":
                            // getString throws JSONException if the category key is absent; the
                            // catch below handles it.
                            List<Trick> tr = Arrays.asList(objectMapper.readValue(jsonObject.getString("tricks"), Trick[].class));
                            for (Trick trick : tr)
                                TricksCommandsDB.getCommands().saveBookmark(trick);
                            break;
                        case "cmplements":
                            List<Complement> c = Arrays.asList(objectMapper.readValue(jsonObject.getString("cmplements"), Complement[].class));
                            for (Complement complement : c)
                                ComplementsCommandsDB.getCommands().saveBookmark(complement);
                            break;
                        case "tutorials":
                            List<Tutorial> t = Arrays.asList(objectMapper.readValue(jsonObject.getString("tutorials"), Tutorial[].class));
                            for (Tutorial tutorial : t)
                                TutorialsCommandsDB.getCommands().saveBookmark(tutorial);
                            break;
                        case "drugs":
                            List<Drug> d = Arrays.asList(objectMapper.readValue(jsonObject.getString("drugs"), Drug[].class));
                            for (Drug drug : d)
                                DrugCommandsDB.getCommands().saveBookmark(drug);
                            break;
                        case "treats":
                            List<Treat> tc = Arrays.asList(objectMapper.readValue(jsonObject.getString("treats"), Treat[].class));
                            for (Treat treat : tc)
                                TreatCommandsDB.getCommands().saveBookmark(treat);
                            break;
                        case "labs":
                            List<Lab> l = Arrays.asList(objectMapper.readValue(jsonObject.getString("labs"), Lab[].class));
                            for (Lab lab : l)
                                LabsCommandsDB.getCommands().saveBookmark(lab);
                            break;
                        case "products":
                            List<Product> p = Arrays.asList(objectMapper.readValue(jsonObject.getString("products"), Product[].class));
                            for (Product product : p) {
                                // Products and medinars are flagged as bookmarked before saving;
                                // the other types are saved as parsed.
                                product.setBookmarked(true);
                                ProductCommandsDB.getCommands().saveBookmark(product);
                            }
                            break;
                        case "medinars":
                            List<Medinar> m = Arrays.asList(objectMapper.readValue(jsonObject.getString("medinars"), Medinar[].class));
                            for (Medinar medinar : m) {
                                medinar.setBookmarked(true);
                                MedinarsCommandsDB.getCommands().saveBookmark(medinar);
                            }
                            break;
                    }
                } catch (Exception ex) {
                    Log.i("DBG", "Test");
                }
            }
        }
    }
}
