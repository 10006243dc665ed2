/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class SessionHolder {
    public final ConfirmationApi source;

    public SessionHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
