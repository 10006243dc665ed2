/*
 * Represents an operating schedule choice as an optional id plus a display name. It is flattened
 * to an Android Parcel, and CREATOR rebuilds it reading the fields in the same order.
 */
package ru.melrivel.app2.components.models.operation

import android.os.Parcel
import android.os.Parcelable

data class DataOperatingSchedule(
    val id: Int?,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * An int presence flag goes before the id because writeInt cannot carry null. The reader
     * relies on it to know whether to consume one or two ints before the name.
     */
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
        val CREATOR: Parcelable.Creator<DataOperatingSchedule> = object : Parcelable.Creator<DataOperatingSchedule> {
            override fun createFromParcel(source: Parcel): DataOperatingSchedule = DataOperatingSchedule(
                id = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString()!!
            )

            override fun newArray(size: Int): Array<DataOperatingSchedule?> = arrayOfNulls(size)
        }
    }
}
