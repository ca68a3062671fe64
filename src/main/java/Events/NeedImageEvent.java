/*
 * Event with an error flag and a message; the one-argument constructor fills the message with an
 * empty string.
 */
package Events;

public class NeedImageEvent extends BaseEvent {

    private final boolean hasError;

    public NeedImageEvent(boolean hasError, String message) {
        super(message);
        this.hasError = hasError;
    }

    public NeedImageEvent(boolean hasError) {
        this(hasError, "");
    }

    public boolean isHasError() {
        return hasError;
    }
}
