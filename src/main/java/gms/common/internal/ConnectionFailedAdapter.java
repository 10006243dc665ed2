/*
 * Adapts a FailureListener to BaseGmsClient.ConnectionFailedListener, handing each
 * ConnectionResult to the delegate as is.
 */
package gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

import apiinternal.FailureListener;

public final class ConnectionFailedAdapter implements BaseGmsClient.ConnectionFailedListener {
    /**
     * GmsClient passes the listener through Preconditions.checkNotNull before building this
     * adapter.
     */
    public final FailureListener delegate;

    public ConnectionFailedAdapter(FailureListener failureListener) {
        this.delegate = failureListener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.delegate.onConnectionFailed(connectionResult);
    }
}
