/*
 * Event with an error flag, an int mid and a message, all fixed in the constructor.
 */
package Events;

public class QuestionEvent extends BaseEvent {

    private boolean hasError;
    private int mid;

    public QuestionEvent(boolean hasError,int mid, String message) {
        super(message);
        this.hasError = hasError;
        this.mid = mid;
    }

    public boolean isHasError() {
        return hasError;
    }

    public int getMid() {
        return mid;
    }
}
