/*
 * Signal event with no payload and an empty base message. Only its type carries meaning.
 */
package Events.Shop;

import Events.BaseEvent;

public class NestedGotoTopEvent extends BaseEvent {

    public NestedGotoTopEvent() {
        super("");
    }
}
