/*
 * Rebuilds a ClientIdentity from a parcel by reading field-tagged entries until the end position
 * returned by SafeParcelReader.y. It takes an int for field id 1 and a string for id 2. Fields
 * that never appear keep 0 and null.
 */
package gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits of the header as the field id; for example, a
            // header of 0x00080002 gives id 2.
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(parcel, header);
            } else if (c != 2) {
                // Any id other than 1 or 2 is handed to SafeParcelReader.x instead of being
                // stored.
                SafeParcelReader.x(parcel, header);
            } else {
                str = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, y);
        return new ClientIdentity(i, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ClientIdentity[i];
    }
}
