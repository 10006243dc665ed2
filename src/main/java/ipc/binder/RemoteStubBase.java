/*
 * Server-side binder base that attaches itself as the local interface for its descriptor. It
 * routes incoming transactions to dispatch, which subclasses override. The default dispatch
 * handles nothing and returns false.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase
    extends Binder
    implements IInterface {

  public RemoteStubBase(String interfaceDescriptor) {
    attachInterface(this, interfaceDescriptor);
  }

  public final IBinder asBinder() { return this; }

  /**
   * Subclasses read arguments from the request parcel and write results to the reply parcel.
   * Returning false marks the code as unhandled.
   */
  public boolean dispatch(
      int code, Parcel parcelToWrite, Parcel parcel)
      throws RemoteException {
    return false;
  }

  public final boolean onTransact(
      int code, Parcel data, Parcel parcelToWrite, int flags)
      throws RemoteException {
    // Codes above the user transaction range are offered to Binder first
    if (code > 16777215) {
      // Returns at once when Binder handles the code itself. Otherwise the code goes to dispatch
      // without any interface check.
      if (super.onTransact(code, data,
              parcelToWrite, flags)) {
        return true;
      }
    } else {
      // Throws SecurityException if the caller's interface token does not match this stub's
      // descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatch(code, data,
        parcelToWrite);
  }
}
