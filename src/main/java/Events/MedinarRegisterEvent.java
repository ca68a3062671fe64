/*
 * Immutable event for a register outcome: error and register flags, an int mid, a url, an inbound
 * flag, a hash string and a message. All fields are final and exposed through getters.
 */
package Events;

public class MedinarRegisterEvent extends BaseEvent {

    private final boolean hasError, isRegister,inbound;
    private final int mid;
    private final String url,hash;

    /**
     * Hash and message are adjacent String parameters, so passing them in swapped order still
     * compiles.
     */
    public MedinarRegisterEvent(boolean hasError, boolean isRegister, int mid, String url,boolean inbound,String hash, String message) {
        super(message);
        this.hasError = hasError;
        this.isRegister = isRegister;
        this.mid = mid;
        this.url = url;
        this.inbound = inbound;
        this.hash = hash;
    }

    public boolean isHasError() {
        return hasError;
    }

    public String getHash() {
        return hash;
    }

    public boolean isInbound() {
        return inbound;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public int getMid() {
        return mid;
    }

    public String getUrl() {
        return url;
    }
}
