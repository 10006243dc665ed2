/*
 * Carries a social login type and whether it is linked. It writes the enum constant's name and
 * then an int flag (1 or 0) into a Parcel, and CREATOR reads the two values back in the same
 * order.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType

internal data class SocialNetwork(val type: SocialLoginType, val linked: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeInt(if (linked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialNetwork> {
            // The read order must match writeToParcel. valueOf throws if the stored name is not a
            // SocialLoginType constant, and !! throws if the string is null.
            override fun createFromParcel(parcel: Parcel) =
                SocialNetwork(
                    SocialLoginType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SocialNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }
}
