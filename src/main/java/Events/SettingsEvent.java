/*
 * Event with a success flag and a message. The one-argument constructor passes null as the
 * message, so getMessage then returns null rather than an empty string.
 */
package Events;

public class SettingsEvent extends BaseEvent {

    private final boolean success;

    public SettingsEvent(boolean success, String message) {
        super(message);
        this.success = success;
    }

    public SettingsEvent(boolean success) {
        this(success, null);
    }

    public boolean isSuccess() {
        return success;
    }
}
