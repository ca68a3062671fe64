/*
 * Signal-only event that carries nothing beyond an empty message.
 */
package Events;

public class PermissionEvent extends BaseEvent {

    public PermissionEvent() {
        super("");
    }
}
