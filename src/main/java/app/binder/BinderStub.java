/*
 * A base for the service side of a binder interface: the constructor registers the object under a
 * descriptor, and the final onTransact checks incoming calls before passing them to
 * dispatchTransact, which subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        // attachInterface makes queryLocalInterface return this object for the matching
        // descriptor, so callers in the same process get it directly.
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransact(int i11, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int i11, Parcel parcel, Parcel parcel2, int i12) throws RemoteException {
        // Codes up to 16777215 (the last user call code) must carry this interface's token, or
        // enforceInterface throws. Higher system codes go to Binder.onTransact first, and only
        // unhandled ones fall through.
        if (i11 <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i11, parcel, parcel2, i12)) {
            return true;
        }
        return dispatchTransact(i11, parcel, parcel2);
    }
}
