/*
 * Holds auto-response details for one resume and parcels them field by field in a fixed order,
 * with the nullable Int and enum guarded by an int presence flag.
 */
package ru.melrivel.app2.components.models.autoresponse

import android.os.Parcel
import android.os.Parcelable

data class AutoresponseInfo(
    val resumeId: Int,
    val leftDays: Int?,
    val createdAt: String?,
    val typeEnabled: AutoresponseTypeEnabled?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resumeId)
        // For example, leftDays = 5 is written as 1 then 5, while null is written as a lone 0, so
        // the reader checks the flag before reading a value.
        if (leftDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leftDays)
        }
        // Parcel.writeString accepts null itself, so createdAt needs no flag.
        out.writeString(createdAt)
        if (typeEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(typeEnabled.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AutoresponseInfo> {
        override fun createFromParcel(parcel: Parcel) = AutoresponseInfo(
            resumeId = parcel.readInt(),
            leftDays = if (parcel.readInt() == 0) null else parcel.readInt(),
            createdAt = parcel.readString(),
            typeEnabled = if (parcel.readInt() != 0) AutoresponseTypeEnabled.valueOf(parcel.readString()!!) else null
        )

        override fun newArray(size: Int): Array<AutoresponseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
