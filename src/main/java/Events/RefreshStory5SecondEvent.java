/*
 * Signal-only event that carries nothing beyond an empty message.
 */
package Events;

public class RefreshStory5SecondEvent extends BaseEvent {

    public RefreshStory5SecondEvent() {
        super("");
    }
}
