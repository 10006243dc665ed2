/*
 * Holds a work-skill id and an optional name as a Parcelable. The id is written first as a long
 * and the name second as a string, which is the same order createFromParcel reads them back.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvWorkSkill(
    val id: Long,
    val name: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DataCvWorkSkill> {
        override fun createFromParcel(parcel: Parcel): DataCvWorkSkill {
            return DataCvWorkSkill(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DataCvWorkSkill?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }
}
