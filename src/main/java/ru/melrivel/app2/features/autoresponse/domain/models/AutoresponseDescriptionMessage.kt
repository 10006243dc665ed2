/*
 * Holds an optional title and description and makes them Parcelable by hand. writeToParcel writes
 * title then description, and CREATOR reads two strings back in that same order into the
 * constructor.
 */
package ru.melrivel.app2.features.autoresponse.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AutoresponseDescriptionMessage(
    val title: String?,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null values survive the round trip, because writeString and readString carry null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutoresponseDescriptionMessage> =
            object : Parcelable.Creator<AutoresponseDescriptionMessage> {
                override fun createFromParcel(parcel: Parcel): AutoresponseDescriptionMessage {
                    return AutoresponseDescriptionMessage(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AutoresponseDescriptionMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
