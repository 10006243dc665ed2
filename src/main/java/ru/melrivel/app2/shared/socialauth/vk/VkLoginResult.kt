/*
 * Carries a VK login token plus an optional email and phone across a Parcel, writing and reading
 * them in one fixed order.
 */
package ru.melrivel.app2.shared.socialauth.vk

import android.os.Parcel
import android.os.Parcelable

data class VkLoginResult(
    val token: String,
    val email: String?,
    val phone: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(token)
        writeString(email)
        writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkLoginResult> {
            // Only the token is asserted non-null, so email and phone may come back null, matching
            // their nullable fields.
            override fun createFromParcel(parcel: Parcel) = VkLoginResult(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<VkLoginResult>(size)
        }
    }
}
