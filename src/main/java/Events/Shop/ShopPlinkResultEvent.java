/*
 * Reports the outcome of a shop step as a result code plus an id read through getOId, together
 * with a message passed to the base event.
 */
package Events.Shop;

import Events.BaseEvent;

public class ShopPlinkResultEvent extends BaseEvent {
    /**
     * The expected result codes. The constructor does not check that the value passed is one of
     * them.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;

    private final int result;
    private final int oId;

    public ShopPlinkResultEvent(int result, String message, int oId) {
        super(message);
        this.result = result;
        this.oId = oId;
    }

    public int getResult() {
        return result;
    }

    public int getOId() {
        return oId;
    }
}
