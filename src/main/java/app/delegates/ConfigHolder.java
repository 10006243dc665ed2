/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class ConfigHolder {
    public final ConfirmationApi source;

    public ConfigHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
