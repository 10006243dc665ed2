/*
 * Process-wide manager of bound service connections. getInstance lazily builds one
 * ServiceConnectionManagerImpl, and unbindService removes a ServiceConnection from the bindings
 * recorded for a name-and-flag key. Once a key has no bindings left, a delayed message carrying
 * that key is posted to the impl's handler rather than acting at once. unbindService changes the
 * connections map only while synchronized on it.
 */
package gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

public abstract class ServiceConnectionManager {
    public static final Object lock = new Object();
    public static HandlerThread handlerThread;
    public static ServiceConnectionManagerImpl sharedManager;

    public static ServiceConnectionManagerImpl getInstance(Context context) {
        synchronized (lock) {
            if (sharedManager == null) {
                // The first caller's application context and main looper are used, so later calls
                // with other contexts get the same instance.
                sharedManager = new ServiceConnectionManagerImpl(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return sharedManager;
    }

    public final void unbindService(String name, ServiceConnection serviceConnection, boolean isInternal) {
        ConnectionKey connectionKey = new ConnectionKey(name, isInternal);
        // This works only when this object is a ServiceConnectionManagerImpl, whose connections
        // map and handler are used below.
        ServiceConnectionManagerImpl manager = (ServiceConnectionManagerImpl) this;
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        synchronized (manager.connections) {
            ConnectionState state = (ConnectionState) manager.connections.get(connectionKey);
            // Unbinding a key never bound, or a connection not registered under that key, throws
            // IllegalStateException instead of being ignored.
            if (state == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: " + connectionKey.toString());
            } else if (!state.bindings.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=" + connectionKey.toString());
            } else {
                state.bindings.remove(serviceConnection);
                if (state.bindings.isEmpty()) {
                    // The message has what 0 and obj set to the key. It is sent after
                    // manager.unbindDelay milliseconds; with 5000 it would arrive five seconds
                    // later.
                    Message obtainMessage = manager.handler.obtainMessage(0, connectionKey);
                    manager.handler.sendMessageDelayed(obtainMessage, manager.unbindDelay);
                }
            }
        }
    }
}
