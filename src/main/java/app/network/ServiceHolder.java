/*
 * Holds one HttpClients reference, set once at construction.
 */
package app.network;

public final class ServiceHolder {

    public final HttpClients provider;

    public ServiceHolder(HttpClients authSource) {
        this.provider = authSource;
    }
}
