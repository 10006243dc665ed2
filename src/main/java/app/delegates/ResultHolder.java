/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class ResultHolder {
    public final ConfirmationApi source;

    public ResultHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
