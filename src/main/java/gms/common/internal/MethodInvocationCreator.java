/*
 * Rebuilds a MethodInvocation from a parcel. It reads tagged entries up to the end position from
 * SafeParcelReader.y and stores each one by its field id (1 to 9) in a local. All nine locals are
 * passed to the constructor in id order. Ids 1 to 3, 8 and 9 hold ints, 4 and 5 hold longs, and 6
 * and 7 hold strings.
 */
package gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        long j2 = 0;
        String str = null;
        String str2 = null;
        int i4 = 0;
        // Field 9 defaults to -1 rather than 0. A parcel without id 9 yields -1 there, while every
        // other missing number stays 0 and missing strings stay null.
        int i5 = -1;
        while (parcel.dataPosition() < y) {
            int header = parcel.readInt();
            // The switch uses the header's low 16 bits. If an id appears twice, the later entry
            // overwrites the earlier local.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.s(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.s(parcel, header);
                    break;
                case 3:
                    i3 = SafeParcelReader.s(parcel, header);
                    break;
                case 4:
                    j = SafeParcelReader.u(parcel, header);
                    break;
                case 5:
                    j2 = SafeParcelReader.u(parcel, header);
                    break;
                case 6:
                    str = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.f(parcel, header);
                    break;
                case 8:
                    i4 = SafeParcelReader.s(parcel, header);
                    break;
                case 9:
                    i5 = SafeParcelReader.s(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 9 go to SafeParcelReader.x and leave every local untouched.
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, y);
        // The argument order follows the field ids, so adding or moving a case means checking this
        // call too.
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i4, i5);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
