/*
 * Binder interface whose one call passes a GetServiceRequest with ServiceCallbacks and may throw
 * RemoteException.
 */
package gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceBroker extends IInterface {
    void getService(ServiceCallbacks serviceCallbacks, GetServiceRequest getServiceRequest) throws RemoteException;
}
