/*
 * Holds the remote binder and runs one synchronous transaction per call, handing the reply parcel
 * to the caller, who must recycle it.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceProxyBase implements IInterface {
    public final IBinder remote;

    public AdvertisingIdServiceProxyBase(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request is recycled in every case. The reply is recycled only when transact or
     * readException throws; readException rethrows any exception the remote side wrote into the
     * reply. Flag 0 makes the call wait for the reply.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
