/*
 * Holds optional search inputs for a career potential estimate and parcels them with explicit null
 * markers. Each nullable int is written as a 0 flag for null, or as a 1 flag followed by the
 * value. Skills add a size before their elements. The CREATOR reads the same sequence field by
 * field, so changing the order or format on one side without the other shifts every later read.
 */
package ru.melrivel.app2.features.search.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CareerPotentialUserData(
    val position: String? = null,
    val educationLevel: Int? = null,
    val experienceTotal: Int? = null,
    val workScheduleId: Int? = null,
    val regionId: Int? = null,
    val skills: List<Int>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so position needs no separate flag.
        out.writeString(position)

        // The property is copied to a local so that the null check smart-casts it to Int.
        val educationLevel = educationLevel
        if (educationLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, educationLevel = 3 writes the ints 1, 3, while null writes just 0.
            out.writeInt(educationLevel)
        }

        val experienceTotal = experienceTotal
        if (experienceTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(experienceTotal)
        }

        val workScheduleId = workScheduleId
        if (workScheduleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(workScheduleId)
        }

        val regionId = regionId
        if (regionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(regionId)
        }

        val skills = skills
        if (skills == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Skills [5, 7] become 1, 2, 5, 7; an empty list becomes 1, 0, which reads back as an
            // empty list rather than null.
            out.writeInt(skills.size)
            skills.forEach { out.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CareerPotentialUserData> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val position = readString()
                // Only a 0 flag means null; any other flag value causes one more int to be read as
                // the value.
                val educationLevel = if (readInt() == 0) null else readInt()
                val experienceTotal = if (readInt() == 0) null else readInt()
                val workScheduleId = if (readInt() == 0) null else readInt()
                val regionId = if (readInt() == 0) null else readInt()
                val skills = if (readInt() != 0) {
                    val size = readInt()
                    val list = ArrayList<Int>(size)
                    repeat(size) { list.add(readInt()) }
                    list
                } else {
                    null
                }
                CareerPotentialUserData(
                    position = position,
                    educationLevel = educationLevel,
                    experienceTotal = experienceTotal,
                    workScheduleId = workScheduleId,
                    regionId = regionId,
                    skills = skills
                )
            }

            override fun newArray(size: Int): Array<CareerPotentialUserData?> = arrayOfNulls(size)
        }
    }
}
