/*
 * Client-side Binder proxy for the support-library notification side channel. Proxy2 serializes a
 * notify call into a Parcel tagged with the interface descriptor and sends it to the remote binder
 * as a one-way transaction. The remote field must be assigned before any call, because Proxy2 has
 * no constructor that sets it.
 */
package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {

    /**
     * The replace runs once at interface initialization, turning each '$' into '.' to form the
     * dotted descriptor.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public static abstract class Stub extends Binder implements INotificationSideChannel {

        public static final int NONE;

        static {
            NONE = 0;
        }

        public static final class Proxy2 implements INotificationSideChannel {

            /**
             * Public and set from outside; asBinder returns null until it is assigned.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void notify(String str, int i, Notification notification) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(INotificationSideChannel.DESCRIPTOR);
                    parcel.writeString(str);
                    parcel.writeInt(i);
                    // The tag is always sent as null.
                    parcel.writeString(null);
                    // The 1 marks a present Parcelable ahead of its fields, so notification must
                    // be non-null or writeToParcel throws.
                    parcel.writeInt(1);
                    notification.writeToParcel(parcel, 0);
                    // Code 1 is IBinder.FIRST_CALL_TRANSACTION and flags 1 is FLAG_ONEWAY, so no
                    // reply parcel is passed and the call does not wait.
                    remote.transact(1, parcel, null, 1);
                } finally {
                    // The parcel is recycled in finally, so it is released even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }
        }
    }

    void notify(String str, int i, Notification notification) throws RemoteException;
}
