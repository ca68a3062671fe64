/*
 * Reports whether a card photo upload failed, with an optional message. The one-argument form
 * passes an empty message.
 */
package Events;

public class UploadCardPhotoEvent extends BaseEvent {
    private final boolean hasError;

    public UploadCardPhotoEvent(boolean hasError) {
        this(hasError, "");
    }

    public UploadCardPhotoEvent(boolean hasError, String message) {
        super(message);
        this.hasError = hasError;
    }

    public boolean isHasError() {
        return hasError;
    }
}
