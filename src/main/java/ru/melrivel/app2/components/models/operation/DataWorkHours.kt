/*
 * Models a work-hours option with an optional id and a name, written to an Android Parcel by
 * writeToParcel and read back through the static CREATOR field.
 */
package ru.melrivel.app2.components.models.operation

import android.os.Parcel
import android.os.Parcelable

data class DataWorkHours(
    val id: Int?,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Флаг наличия значения, затем само значение
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DataWorkHours> = object : Parcelable.Creator<DataWorkHours> {
            // The non-null assertion on name holds because writeToParcel writes the non-null name
            // unconditionally. A parcel carrying a null string there would throw.
            override fun createFromParcel(source: Parcel): DataWorkHours = DataWorkHours(
                id = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString()!!
            )

            override fun newArray(size: Int): Array<DataWorkHours?> = arrayOfNulls(size)
        }
    }
}
