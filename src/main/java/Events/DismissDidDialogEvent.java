/*
 * Signal-only event that carries nothing beyond an empty message.
 */
package Events;

public class DismissDidDialogEvent extends BaseEvent {

    public DismissDidDialogEvent() {
        super("");
    }

}
