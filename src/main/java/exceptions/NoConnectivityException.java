/*
 * An IOException subtype whose getMessage returns the inherited message unchanged.
 */
package exceptions;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
