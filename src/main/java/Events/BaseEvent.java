/*
 * Common base for the event classes here, holding a message string that is empty when none is
 * given.
 */
package Events;

public class BaseEvent {

    protected String message;

    public BaseEvent(String message) {
        this.message = message;
    }

    public BaseEvent() {
        this.message = "";
    }

    public String getMessage() {
        return message;
    }
}
