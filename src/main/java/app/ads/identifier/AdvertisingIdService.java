/*
 * Declares the binder contract for reading an advertising identifier and two tracking-limit flags;
 * every call may throw RemoteException.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
