/*
 * Event carrying only a preview flag, with an empty message.
 */
package Events;

public class MedinarLastTimeEvent extends BaseEvent {


    private boolean isPreview;

    public MedinarLastTimeEvent(boolean isPreview) {
        super("");
        this.isPreview = isPreview;
    }

    public boolean isPreview() {
        return isPreview;
    }
}
