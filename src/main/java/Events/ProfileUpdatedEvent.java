/*
 * Event reporting a profile update with an error flag and a message, both fixed in the
 * constructor.
 */
package Events;

public class ProfileUpdatedEvent extends BaseEvent {

    private boolean hasError;

    public ProfileUpdatedEvent(boolean hasError, String message) {
        super(message);
        this.hasError = hasError;
    }

    public boolean isHasError() {
        return hasError;
    }
}
