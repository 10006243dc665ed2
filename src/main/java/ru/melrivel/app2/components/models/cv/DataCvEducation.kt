/*
 * Holds one CV education entry, including a _delete value, and writes it to a Parcel and reads it
 * back. Each nullable Int or Long is prefixed with a 1 or 0 presence flag, so null survives the
 * round trip.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvEducation(
    var id: Long?,
    var levelId: Int? = null,
    var instituteName: String? = null,
    var specialityName: String? = null,
    var yearTo: Int? = null,
    var _delete: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        // For example, a null levelId writes just 0, while a levelId of 3 writes 1 and then 3, so
        // the reader consumes one or two ints to match.
        if (levelId != null) {
            parcel.writeInt(1)
            parcel.writeInt(levelId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(instituteName)
        parcel.writeString(specialityName)
        if (yearTo != null) {
            parcel.writeInt(1)
            parcel.writeInt(yearTo!!)
        } else {
            parcel.writeInt(0)
        }
        // _delete is parcelled even though ApiV3CvEducation.toDataModel leaves it null, so a value
        // set later on the data model is kept across a parcel.
        if (_delete != null) {
            parcel.writeInt(1)
            parcel.writeInt(_delete!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataCvEducation> {
        override fun createFromParcel(parcel: Parcel): DataCvEducation {
            return DataCvEducation(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                levelId = if (parcel.readInt() != 0) parcel.readInt() else null,
                instituteName = parcel.readString(),
                specialityName = parcel.readString(),
                yearTo = if (parcel.readInt() != 0) parcel.readInt() else null,
                _delete = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<DataCvEducation?> {
            return arrayOfNulls(size)
        }
    }
}
