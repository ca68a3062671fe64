/*
 * Event with two flags, success and readAll, and an empty message; the constructor takes success
 * first.
 */
package Events;

public class NoticeMultiReadEvent extends BaseEvent {

    private final boolean isSuccess,readAll;

    public NoticeMultiReadEvent(boolean isSuccess,boolean readAll) {
        super("");
        this.isSuccess = isSuccess;
        this.readAll = readAll;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isReadAll() {
        return readAll;
    }
}
