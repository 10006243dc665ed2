/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class CacheHolder {
    public final ConfirmationApi source;

    public CacheHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
