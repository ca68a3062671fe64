/*
 * Event carrying a single int mid and an empty message.
 */
package Events;

public class MedinarChangeListEvent extends BaseEvent {

    private int mid;

    public MedinarChangeListEvent(int mid) {
        super("");
        this.mid = mid;
    }

    public int getMid() {
        return mid;
    }
}
