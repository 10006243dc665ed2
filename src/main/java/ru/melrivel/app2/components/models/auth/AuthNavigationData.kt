/*
 * Carries an optional AuthAction between Android components through a Parcel.
 */
package ru.melrivel.app2.components.models.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthNavigationData(
    val authAction: AuthAction?
) : Parcelable {

    /**
     * Writes a 0 flag for null, otherwise a 1 followed by the constant's name; createFromParcel
     * must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (authAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(authAction.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthNavigationData> {
        /**
         * Reads the flag first; a name that no constant has makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = AuthNavigationData(
            authAction = if (parcel.readInt() == 0) null else AuthAction.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<AuthNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
