package Models;

import com.pelvatro.app.FCM.PushNotification;

/**
 * An inbox message: the server's id, date, read flag and the pushed content under "notice".
 * selected is local list state. A bare new Notice() has a null notice and serves as the list's
 * loading row.
 */
public class Notice extends BaseModel {

    private int id;
    private String date;
    private boolean read;
    private PushNotification notice;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public PushNotification getNotice() {
        return notice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
