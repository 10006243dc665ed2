/*
 * Carries the token JSON and user JSON from an OK login across a Parcel, writing and reading both
 * strings in one fixed order.
 */
package ru.melrivel.app2.shared.socialauth.ok

import android.os.Parcel
import android.os.Parcelable

data class OkLoginResult(
    val tokenJson: String,
    val userJson: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(tokenJson)
        writeString(userJson)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OkLoginResult> {
            // Reads the strings in the order writeToParcel wrote them, and throws if either slot
            // holds null.
            override fun createFromParcel(parcel: Parcel) = OkLoginResult(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<OkLoginResult>(size)
        }
    }
}
