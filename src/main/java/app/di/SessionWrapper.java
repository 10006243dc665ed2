/*
 * Holds one network source in a final field set at construction.
 */
package app.di;

import network.NetworkSource;

public final class SessionWrapper {
    public final NetworkSource delegate;

    public SessionWrapper(NetworkSource delegate) {
        this.delegate = delegate;
    }
}
