/*
 * Event carrying the Uri of an incoming app link, with an empty base message.
 */
package Events;

import android.net.Uri;

public class AppLinkEvent extends BaseEvent {

    private final Uri appLinkData;

    public AppLinkEvent(Uri appLinkData) {
        super("");
        this.appLinkData = appLinkData;
    }

    public Uri getAppLinkData() {
        return appLinkData;
    }
}
