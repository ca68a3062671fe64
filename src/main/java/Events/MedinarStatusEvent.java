/*
 * Event with an error flag and an int status code; its message is always empty.
 */
package Events;

public class MedinarStatusEvent extends BaseEvent {

    private boolean hasError;
    private int status;

    public MedinarStatusEvent(boolean hasError, int status) {
        super("");
        this.hasError = hasError;
        this.status = status;
    }

    public boolean isHasError() {
        return hasError;
    }

    public int getStatus() {
        return status;
    }
}
