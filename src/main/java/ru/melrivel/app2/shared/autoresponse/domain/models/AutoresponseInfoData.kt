/*
 * Carries an image resource id and a message through an Android Parcel, written as an int then a
 * string and read back by CREATOR in that same order.
 */
package ru.melrivel.app2.shared.autoresponse.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AutoresponseInfoData(
    val image: Int,
    val message: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoresponseInfoData> {
            // Throws a NullPointerException if the parcel holds a null string in the message
            // position.
            override fun createFromParcel(parcel: Parcel) = AutoresponseInfoData(
                image = parcel.readInt(),
                message = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AutoresponseInfoData?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(image)
        out.writeString(message)
    }

    override fun describeContents() = 0
}
