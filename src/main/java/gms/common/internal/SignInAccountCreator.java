/*
 * Rebuilds a zat from a parcel. It reads tagged entries until the end position from
 * SafeParcelReader.y and passes ids 1 to 4 to the constructor as an int, an Account, an int and a
 * GoogleSignInAccount. Missing ints stay 0 and missing objects stay null.
 */
package gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        int i = 0;
        int i2 = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < y) {
            int header = parcel.readInt();
            // The nested checks route ids 1 and 3 to ints, 2 to an Account and 4 to a
            // GoogleSignInAccount; any other id goes to SafeParcelReader.x.
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.s(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.x(parcel, header);
                    } else {
                        // The nested object is parsed with GoogleSignInAccount.CREATOR, so its
                        // layout is defined by that class, not here.
                        googleSignInAccount = SafeParcelReader.e(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                } else {
                    i2 = SafeParcelReader.s(parcel, header);
                }
            } else {
                account = SafeParcelReader.e(parcel, header, Account.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, y);
        // The constructor takes the fields in id order 1, 2, 3, 4, which differs from the order of
        // the checks above.
        return new zat(i, account, i2, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
