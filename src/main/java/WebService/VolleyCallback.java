/*
 * Contract for request results: success delivers either a String or a JSONObject body, and failure
 * delivers an error string.
 */
package WebService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley Interface
 */

public interface VolleyCallback {
    void onSuccess(String response) throws JSONException;

    void onSuccess(JSONObject response) throws JSONException;

    void onError(String error) throws Exception;
}
