/*
 * Reads the next parcelable with the given class loader and accepts any Parcelable type.
 */
package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    public static Object readParcelableCompat(Parcel parcel, ClassLoader loader) {
        return parcel.readParcelable(loader, Parcelable.class);
    }
}
