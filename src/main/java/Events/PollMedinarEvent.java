/*
 * Event with an error flag and a message, both set once and read back.
 */
package Events;

public class PollMedinarEvent extends BaseEvent {

    private boolean hasError;

    public PollMedinarEvent(boolean hasError, String message) {
        super(message);
        this.hasError = hasError;
    }

    public boolean isHasError() {
        return hasError;
    }

}
