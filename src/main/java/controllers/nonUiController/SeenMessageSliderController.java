/*
 * Remembers which message sliders the user has seen by keeping their ids as one comma-joined
 * string in app preferences under message_sliders_ids. seenMessage appends an id only when
 * hadBeenSeen does not already find it, so each id is stored once.
 */
package controllers.nonUiController;

import com.pelvatro.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SeenMessageSliderController {

    // add seen message slider id to user preference
    public void seenMessage(int id) {
        // Id 0 is never recorded.
        if (id == 0) {
            return;
        }

        // With no stored string yet, the id itself becomes the whole list.
        if (getFromPref() == null) { // if never call before
            addToPref(String.valueOf(id));
            return;
        }


        if (!hadBeenSeen(id)) { // if didn't exist
            ArrayList<String> ids = getIds();
            ids.add(String.valueOf(id));
            addToPref(normalizeList(ids));
        }

    }

    //check if slider had been seen before
    // by slider ID
    public boolean hadBeenSeen(int id) {
        try {
            // Compares whole entries as strings, so 7 matches a stored 7 but not 17.
            for (String sliderId : getIds()) {
                if (Objects.equals(sliderId, String.valueOf(id)))
                    return true;
            }
        } catch (Exception ignored) {

        }

        return false;
    }


    private ArrayList<String> getIds() {
        String idsStr = getFromPref();
        if (idsStr == null) return new ArrayList<>();

        List<String> oldIds = Arrays.asList(idsStr.split(","));

        return new ArrayList<>(oldIds);
    }


    private String normalizeList(List<String> list) {
        // Turns the list's printed form into the stored format: [3, 7, 9] becomes 3,7,9.
        return list.toString()
                .replace("[", "")
                .replace(", ", ",")
                .replace("]", "");
    }



    private String getFromPref() {
        return App.getApp().preferences.getString("message_sliders_ids", null);
    }

    private void addToPref(String update) {
        App.getApp().editor.putString("message_sliders_ids", update)
                .apply();
    }
}
