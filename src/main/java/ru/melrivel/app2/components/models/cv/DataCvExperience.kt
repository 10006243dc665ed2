/*
 * Carries one work-experience entry through a Parcel. Every field may be null, and the writer
 * handles the two kinds of field differently. The numeric fields (id, startedAt, finishedAt) each
 * get an int presence marker, followed by the value only when it is present. The four strings are
 * written directly, since Parcel's string methods carry null themselves. createFromParcel reads in
 * exactly the write order: the three markers and their values first, then the strings.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvExperience(
    val id: Int?,
    val startedAt: Long?,
    val finishedAt: Long?,
    val companyName: String?,
    val position: String?,
    val city: String?,
    val comment: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marker alone means null; a 1 marker is followed by the value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (startedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The dates are written as longs after an int marker, so the reader must use readLong
            // here, not readInt.
            dest.writeLong(startedAt)
        }
        if (finishedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(finishedAt)
        }

        // No marker is needed for the strings: readString returns null where a null was written.
        dest.writeString(companyName)
        dest.writeString(position)
        dest.writeString(city)
        dest.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataCvExperience> =
            object : Parcelable.Creator<DataCvExperience> {
                override fun createFromParcel(source: Parcel): DataCvExperience {
                    val id = if (source.readInt() == 0) null else source.readInt()
                    // The marker is an int even though the value that follows is a long.
                    val startedAt = if (source.readInt() == 0) null else source.readLong()
                    val finishedAt = if (source.readInt() == 0) null else source.readLong()

                    val companyName = source.readString()
                    val position = source.readString()
                    val city = source.readString()
                    val comment = source.readString()

                    return DataCvExperience(
                        id,
                        startedAt,
                        finishedAt,
                        companyName,
                        position,
                        city,
                        comment,
                    )
                }

                override fun newArray(size: Int): Array<DataCvExperience?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
