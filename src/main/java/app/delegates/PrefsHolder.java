/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class PrefsHolder {
    public final ConfirmationApi source;

    public PrefsHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
