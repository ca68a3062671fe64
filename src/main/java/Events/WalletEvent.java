/*
 * Carries a Wallet result with separate loaded and success flags and a message. All three fields
 * are final.
 */
package Events;

import com.pelvatro.app.features.feature_shop.feature_wallet.data.model.Wallet;

public class WalletEvent extends BaseEvent {
    private final Wallet wallet;
    private final boolean loaded;
    private final boolean success;

    /**
     * The two flags are stored independently, and no combination is rejected, so consumers must
     * read both. The wallet may be null, since it is stored as given.
     */
    public WalletEvent(boolean loaded, boolean success, Wallet wallet, String message) {
        super(message);
        this.loaded = loaded;
        this.wallet = wallet;
        this.success = success;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSuccess() {
        return success;
    }
}
