/*
 * Keeps one lazily created Volley request queue behind a synchronized getInstance. Callers get the
 * instance first, then queue each request through addToRequestQueue.
 */
package WebService;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class VolleyController {
    private static VolleyController volleyController;
    private final RequestQueue requestQueue;

    private VolleyController(Context context) {
        // The queue keeps the application context rather than the caller's, so it does not hold on
        // to the first activity that asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyController getInstance(Context context) {
        if (volleyController == null)
            volleyController = new VolleyController(context);
        return volleyController;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
