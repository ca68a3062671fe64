/*
 * Signal-only event that carries nothing beyond an empty message.
 */
package Events;

public class RefreshStoryEvent extends BaseEvent {

    public RefreshStoryEvent() {
        super("");
    }
}
