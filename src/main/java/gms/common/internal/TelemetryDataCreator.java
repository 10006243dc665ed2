/*
 * Rebuilds TelemetryData from a parcel, taking an int for field id 1 and a list of
 * MethodInvocation for id 2, reading until the end position from SafeParcelReader.y. A missing
 * list stays null rather than empty.
 */
package gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < y) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(parcel, header);
            } else if (c != 2) {
                // Ids other than 1 and 2 are handed to SafeParcelReader.x and stored nowhere.
                SafeParcelReader.x(parcel, header);
            } else {
                // Each list element is parsed by MethodInvocation.CREATOR, so its fields follow
                // the layout read in MethodInvocationCreator.
                arrayList = SafeParcelReader.j(parcel, header, MethodInvocation.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, y);
        return new TelemetryData(i, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
