/*
 * Carries one show flag, and passes an empty message to the base event.
 */
package Events;

public class UpdateFromDrawerEvent extends BaseEvent {
    private boolean show;

    public UpdateFromDrawerEvent(boolean show) {
        super("");
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
