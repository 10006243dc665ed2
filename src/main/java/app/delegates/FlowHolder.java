/*
 * Wraps one ConfirmationApi in a public final field set once by the constructor.
 */
package app.delegates;

import confirmation.ConfirmationApi;

public final class FlowHolder {
    public final ConfirmationApi source;

    public FlowHolder(ConfirmationApi confirmationApi) {
        this.source = confirmationApi;
    }
}
