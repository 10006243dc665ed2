/*
 * A base proxy that sends calls to a remote binder: it keeps the remote IBinder and an interface
 * descriptor, and sends a caller-filled request parcel as a blocking call whose reply only reports
 * whether the remote side threw.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public BinderProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends with flags 0, so the call blocks until the reply arrives, and readException rethrows
     * any exception the remote side wrote. Both parcels are recycled in finally even on failure,
     * so the caller must not touch the request parcel afterwards. The reply's contents are
     * discarded.
     */
    public final void transactRemote(Parcel parcel, int i11) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i11, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
