/*
 * Event carrying one hash string and an empty message.
 */
package Events;

public class PaymentDeepEvent extends BaseEvent {

    private final String hash;

    public PaymentDeepEvent(String hash){
        super("");
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }
}
