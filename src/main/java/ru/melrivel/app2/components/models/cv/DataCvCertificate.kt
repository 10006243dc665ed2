/*
 * Holds one CV certificate and converts it to an Android Parcel and back. Each nullable number
 * carries a presence flag, so the read order matches the write order.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvCertificate(
    var id: Long?,
    var name: String? = null,
    var file: String? = null,
    var endYear: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long is written as a 1 or 0 flag, followed by the value only when it is
        // present; createFromParcel reads the flag first to decide whether to read the value.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(file)
        if (endYear != null) {
            parcel.writeInt(1)
            parcel.writeInt(endYear!!)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataCvCertificate> {
        override fun createFromParcel(parcelable: Parcel): DataCvCertificate {
            // Arguments are evaluated in the order written, which must match writeToParcel: flag,
            // id, name, file, flag, endYear.
            return DataCvCertificate(
                id = if (parcelable.readInt() != 0) parcelable.readLong() else  null,
                name = parcelable.readString(),
                file = parcelable.readString(),
                endYear = if (parcelable.readInt() != 0) parcelable.readInt() else  null,
            )
        }

        override fun newArray(size: Int): Array<DataCvCertificate?> {
            return arrayOfNulls(size)
        }
    }
}
