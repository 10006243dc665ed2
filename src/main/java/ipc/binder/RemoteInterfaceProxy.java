/*
 * Client-side binder proxy. obtainRequestParcel starts a request parcel stamped with the interface
 * descriptor. After the caller writes arguments into it, transact sends it to the remote binder
 * and returns the reply parcel.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy
    implements IInterface {

  public final IBinder remote;

  public final String descriptor;

  public RemoteInterfaceProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final IBinder asBinder() { return remote; }

  /**
   * The request parcel is always recycled in the finally block, so callers must not touch it
   * afterwards. On success the returned reply belongs to the caller, who must recycle it.
   */
  public final Parcel transact(Parcel parcel, int code)
      throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      remote.transact(code, parcel, obtain, 0);
      // Rethrows any exception that the remote side wrote into the reply, so remote failures
      // surface here as exceptions.
      obtain.readException();
    } catch (RuntimeException | RemoteException runtimeException) {
      // On failure the reply is recycled before rethrowing, because no caller will receive it.
      obtain.recycle();
      throw runtimeException;
    } finally {
      parcel.recycle();
    }
    return obtain;
  }

  public final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token written here is what RemoteStubBase checks with enforceInterface on the receiving
    // side.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
}
