/*
 * Carries the Yandex token and the optional first name, last name and email from the user-info
 * response across a Parcel.
 */
package ru.melrivel.app2.shared.socialauth.yandex

import android.os.Parcel
import android.os.Parcelable

data class YandexLoginResult(
    val token: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(token)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YandexLoginResult> {
            // Reads the four strings in the order they were written; only the token must be
            // non-null, and readString()!! throws otherwise.
            override fun createFromParcel(parcel: Parcel) = YandexLoginResult(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<YandexLoginResult>(size)
        }
    }
}
