/*
 * Event wrapping a PushNotification object with an empty message; the field is package-private, so
 * classes in this package can reach it directly.
 */
package Events;

import com.pelvatro.app.FCM.PushNotification;

public class NotificationEvent extends BaseEvent {

    PushNotification pushNotification;

    public NotificationEvent(PushNotification pushNotification) {
        super("");
        this.pushNotification = pushNotification;
    }

    public PushNotification getPushNotification() {
        return pushNotification;
    }
}
