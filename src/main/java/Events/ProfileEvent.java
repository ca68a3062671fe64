/*
 * Event with an error flag and a message, both fixed in the constructor.
 */
package Events;

public class ProfileEvent extends BaseEvent {

    private final boolean hasError;

    public ProfileEvent(boolean hasError,String message) {
        super(message);
        this.hasError = hasError;
    }

    public boolean isHasError() {
        return hasError;
    }
}
