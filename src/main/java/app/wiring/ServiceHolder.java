/*
 * Holds a FlagSource under the name service for injection.
 */
package app.wiring;

import flags.FlagSource;

public final class ServiceHolder {

    public final FlagSource service;

    public ServiceHolder(FlagSource service) {
        this.service = service;
    }
}
