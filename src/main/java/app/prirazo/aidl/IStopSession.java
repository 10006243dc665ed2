/*
 * Defines a Binder interface with three calls (stop a session with a reason, set a per-session
 * flag, enable or disable) together with its Stub and Proxy2 plumbing. Proxy2 writes each call
 * into a request Parcel headed by the interface descriptor, sends it with code 1, 2 or 3, and
 * rethrows any exception the other side reported. Stub.onTransact checks the descriptor, reads the
 * arguments in the order the proxy wrote them, dispatches to the CrashService binder, then writes
 * an empty success reply. A change to a method's write order must be made on both sides.
 */
package app.prirazo.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.melrivel.android.prirazo.services.CrashService$stopSessionBinder$1;

public interface IStopSession extends IInterface {
    void stopSessionWithReason(String sessionId, String reason) throws RemoteException;

    void setSessionFlag(String sessionId, boolean flag) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    public abstract class Stub extends Binder implements IStopSession {
        public static final int UNUSED_CODE = 0;

        public static final class Proxy2 implements IStopSession {
            public IBinder remote;

            @Override
            public final void stopSessionWithReason(String sessionId, String reason) throws RemoteException {
                // One parcel carries the request and one the reply. Both come from Parcel's pool
                // and are recycled in finally, even when transact throws.
                Parcel transactLinkedList = Parcel.obtain();
                Parcel obtain = Parcel.obtain();
                try {
                    transactLinkedList.writeInterfaceToken("ru.melrivel.android.prirazo.IStopSession");
                    transactLinkedList.writeString(sessionId);
                    transactLinkedList.writeString(reason);
                    // Flags 0 makes the call wait for the reply, so readException can see a remote
                    // failure.
                    this.remote.transact(1, transactLinkedList, obtain, 0);
                    obtain.readException();
                } finally {
                    obtain.recycle();
                    transactLinkedList.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void setSessionFlag(String sessionId, boolean flag) throws RemoteException {
                Parcel transactLinkedList = Parcel.obtain();
                Parcel obtain = Parcel.obtain();
                try {
                    transactLinkedList.writeInterfaceToken("ru.melrivel.android.prirazo.IStopSession");
                    // The flag goes before the session id. Because onTransact reads the int first,
                    // the two orders must stay in step.
                    transactLinkedList.writeInt(flag ? 1 : 0);
                    transactLinkedList.writeString(sessionId);
                    this.remote.transact(2, transactLinkedList, obtain, 0);
                    obtain.readException();
                } finally {
                    obtain.recycle();
                    transactLinkedList.recycle();
                }
            }

            @Override
            public final void setEnabled(boolean enabled) throws RemoteException {
                Parcel transactLinkedList = Parcel.obtain();
                Parcel obtain = Parcel.obtain();
                try {
                    transactLinkedList.writeInterfaceToken("ru.melrivel.android.prirazo.IStopSession");
                    transactLinkedList.writeInt(enabled ? 1 : 0);
                    this.remote.transact(3, transactLinkedList, obtain, 0);
                    obtain.readException();
                } finally {
                    obtain.recycle();
                    transactLinkedList.recycle();
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 are the call range. Within it, enforceInterface throws
            // SecurityException when the request's descriptor differs from this one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("ru.melrivel.android.prirazo.IStopSession");
            }
            // interface descriptor query
            if (code == 1598968902) {
                reply.writeString("ru.melrivel.android.prirazo.IStopSession");
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // Any nonzero int reads as true, which matches the 1 or 0 the proxy writes.
                    boolean enabled = data.readInt() != 0;
                    ((CrashService$stopSessionBinder$1) this).setEnabled(enabled);
                    // This no-exception header is what the proxy's readException looks for before
                    // it returns normally.
                    reply.writeNoException();
                    return true;
                }
                boolean flag = data.readInt() != 0;
                ((CrashService$stopSessionBinder$1) this).setSessionFlag(data.readString(), flag);
                reply.writeNoException();
                return true;
            } else {
                ((CrashService$stopSessionBinder$1) this).stopSessionWithReason(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
        }
    }
}
