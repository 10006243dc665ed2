/*
 * Keeps one ClientAdapter reference in a final field fixed when constructed.
 */
package phone;

import adapters.ClientAdapter;

/**
 * Обертка для {@link ClientAdapter}.
 */
public final class ClientWrapper {

    public final ClientAdapter client;

    public ClientWrapper(ClientAdapter client) {
        this.client = client;
    }
}
