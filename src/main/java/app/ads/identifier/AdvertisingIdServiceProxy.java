/*
 * Implements the identifier contract as a binder client. Each method writes the same interface
 * token into a fresh request parcel and sends it with a fixed transaction code through the
 * inherited transact. It then reads one value from the reply and recycles the reply.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdServiceProxyBase implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override // app.ads.identifier.AdvertisingIdService
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // transact recycles the request parcel, so obtain must not be used after this point; only
        // the reply remains owned here.
        Parcel transact = transact(obtain, 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override // app.ads.identifier.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = transact(obtain, 6);
        int marker = ParcelHelper.INIT_MARKER;
        // The reply carries the flag as an int: any nonzero value gives true and 0 gives false.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override // app.ads.identifier.AdvertisingIdService
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelHelper.INIT_MARKER;
        // Code 2 sends one int argument, 1, after the token; the other two calls send only the
        // token.
        obtain.writeInt(1);
        Parcel transact = transact(obtain, 2);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }
}
