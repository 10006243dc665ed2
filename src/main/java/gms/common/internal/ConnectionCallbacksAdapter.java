/*
 * Adapts a ConnectionListener to BaseGmsClient.ConnectionCallbacksListener by forwarding
 * onConnected and onConnectionSuspended, passing the suspension cause through unchanged.
 */
package gms.common.internal;

import apiinternal.ConnectionListener;

public final class ConnectionCallbacksAdapter implements BaseGmsClient.ConnectionCallbacksListener {
    /**
     * When built by GmsClient, this is never null, because GmsClient checks the listener before
     * wrapping it.
     */
    public final ConnectionListener delegate;

    public ConnectionCallbacksAdapter(ConnectionListener connectionListener) {
        this.delegate = connectionListener;
    }

    @Override
    public final void onConnected() {
        this.delegate.onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.delegate.onConnectionSuspended(i);
    }
}
