/*
 * Event with two separate flags, an error flag and a logged-in flag, plus a message; the
 * constructor takes them in that order.
 */
package Events;

public class LoginEvent extends BaseEvent {

    private boolean hasError, loggedIn;

    public LoginEvent(boolean hasError, boolean loggedIn,String message) {
        super(message);
        this.hasError = hasError;
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isHasError() {
        return hasError;
    }
}
