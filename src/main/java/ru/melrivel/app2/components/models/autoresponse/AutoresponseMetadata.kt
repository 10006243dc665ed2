/*
 * Holds optional auto-response context and parcels each nullable field behind its own 0/1 presence
 * flag, read back in the order written.
 */
package ru.melrivel.app2.components.models.autoresponse

import android.os.Parcel
import android.os.Parcelable

data class AutoresponseMetadata(
    val source: AutoresponseSource?,
    val criteriaId: Int?,
    val isResumeWasPublished: Boolean?,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The source writes only its type name, so this adds one string after the flag.
            source.writeToParcel(out, flags)
        }
        if (criteriaId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(criteriaId)
        }
        if (isResumeWasPublished == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // When present, the Boolean takes two ints: false is written as 1, 0 and true as 1, 1,
            // while null is a single 0.
            out.writeInt(if (isResumeWasPublished) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoresponseMetadata> {

        /**
         * Each argument reads its flag before its value, relying on Kotlin evaluating constructor
         * arguments left to right.
         */
        override fun createFromParcel(parcel: Parcel): AutoresponseMetadata =
            AutoresponseMetadata(
                source = if (parcel.readInt() == 0) null else AutoresponseSource.CREATOR.createFromParcel(parcel),
                criteriaId = if (parcel.readInt() == 0) null else parcel.readInt(),
                isResumeWasPublished = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )

        override fun newArray(size: Int): Array<AutoresponseMetadata?> = arrayOfNulls(size)
    }
}
