/*
 * Signal-only event that carries nothing beyond an empty message.
 */
package Events;

public class MedinarBadgeEvent extends BaseEvent {

    public MedinarBadgeEvent() {
        super("");
    }
}
