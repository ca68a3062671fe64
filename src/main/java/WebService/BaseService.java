/*
 * Sends one JSON request through Volley and passes the outcome to a VolleyCallback. makeRequest
 * builds a CustomJSONObjectRequest from the method, URL, map and body, and attaches a success
 * listener and an error listener. It then sets high priority and a retry policy and adds the
 * request to the queue from VolleyController. Errors become a string for the callback, and
 * connection or timeout failures also raise a toast. mContext is used both to get the queue and
 * for the fallback toast.
 */
package WebService;

import Helpers.ToastHelper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base class for WebService
 */

public class BaseService {
    /**
     * Context passed to VolleyController.getInstance and to the fallback toast; it is not assigned
     * in this class.
     */
    protected Context mContext;

    /**
     * Handle VolleyListener
     *
     * @param url url
     * @param body body
     * @param map map
     * @param requestMethod requestType
     * @param callback callback
     */

    protected void makeRequest(String url, final String body, final Map<String, String> map,
                               int requestMethod, final VolleyCallback callback) {
        CustomJSONObjectRequest jsonObjectRequest = new CustomJSONObjectRequest(requestMethod,
                url, map, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.v("Response", response.toString());
                        // Exceptions from the callback, including JSONException, are caught and
                        // printed here, so they stay inside the listener.
                        try {
                            callback.onSuccess(response);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("Response", error.toString());
                String stringError = null;

                // Only no-connection and timeout errors get a user message; for every other error
                // stringError stays null. Example: a TimeoutError sends error.toString() to
                // onError and shows the two-line retry message as a toast.
                if (error instanceof NoConnectionError) {
                    stringError = "عدم اتصال به اینترنت!";
                } else if (error instanceof TimeoutError) {
                    stringError = "خطا در ارتباط با سرور\n" + "مجددا تلاش کنید!";
                }

                try {
                    // For other errors the callback gets only the HTTP status code as text. An
                    // error without a network response passes the error text instead.
                    if (stringError == null)
                        callback.onError(error.networkResponse != null
                                ? String.valueOf(error.networkResponse.statusCode)
                                : error.toString());
                    else {
                        // For connection and timeout errors the callback gets the full error text
                        // rather than a status code.
                        callback.onError(error.toString());
                        ToastHelper.getToast().toastError(stringError, true);
                    }
                } catch (Exception ex) {
                    // Reached when onError or the toast helper throws.
                    Toast.makeText(mContext, "3 Connection fail", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();

                }

            }
        }) {
        };

        jsonObjectRequest.setPriority(Request.Priority.HIGH);
        // 10000 ms initial timeout, combined with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to volley request queue
        VolleyController.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }
}
