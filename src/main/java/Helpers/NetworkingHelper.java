package Helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvatro.app.App;

public class NetworkingHelper {
    private static NetworkingHelper networkingHelper;

    public static NetworkingHelper getNetworking() {
        if (networkingHelper == null)
            networkingHelper = new NetworkingHelper();
        return networkingHelper;
    }

    private NetworkingHelper() {
    }

    /**
     * True while the active network is connected. A plain Java getter, so Kotlin callers may read
     * it as the property isOnline.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getApp().CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
