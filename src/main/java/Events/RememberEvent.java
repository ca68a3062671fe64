/*
 * Event with an error flag, a state string, a mobile string and a message. VerifyRememberDialog
 * posts one with the error flag true, state "RESEND" and empty mobile and message when its resend
 * label is tapped.
 */
package Events;

public class RememberEvent extends BaseEvent {

    private boolean hasError;
    private String state;
    private String mobile;

    public RememberEvent(boolean hasError, String state, String mobile, String message) {
        super(message);
        this.hasError = hasError;
        this.state = state;
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getState() {
        return state;
    }

    public boolean isHasError() {
        return hasError;
    }
}
