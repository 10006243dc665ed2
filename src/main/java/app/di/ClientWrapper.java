/*
 * Holds one network source as a final delegate set at construction.
 */
package app.di;

import network.NetworkSource;

public final class ClientWrapper {
    public final NetworkSource delegate;

    public ClientWrapper(NetworkSource delegate) {
        this.delegate = delegate;
    }
}
