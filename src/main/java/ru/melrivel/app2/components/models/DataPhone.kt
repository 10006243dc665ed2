/*
 * Phone entry with a comment, a full number and an extension that can travel through an Android
 * Parcel; the three strings are written and read back in one fixed order.
 */
package ru.melrivel.app2.components.models

import android.os.Parcel
import android.os.Parcelable

data class DataPhone(
    val comment: String?,
    val fullNumber: String?,
    val extension: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes in the order comment, fullNumber, extension, which must match the reads in
     * createFromParcel; writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(comment)
            writeString(fullNumber)
            writeString(extension)
        }
    }

    class Creator : Parcelable.Creator<DataPhone> {
        override fun createFromParcel(parcel: Parcel): DataPhone {
            return DataPhone(
                comment = parcel.readString(),
                fullNumber = parcel.readString(),
                extension = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataPhone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPhone> = Creator()
    }
}
