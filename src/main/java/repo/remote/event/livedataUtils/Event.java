package repo.remote.event.livedataUtils;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */

public class Event<T> {

    private final T mContent;
    private boolean hasBeenHandled = false;

    /**
     * Rejecting null means a null from getContentIfNotHandled can only mean "already handled".
     */
    public Event(T content) {
        if (content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed.");
        }
        mContent = content;
    }

    /**
     * The first call returns the content; later calls return null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return mContent;
        }
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
