/*
 * Holds an employment entry as an optional numeric id and a name, and packs it into an Android
 * Parcel so it can travel between components or into saved state.
 */
package ru.melrivel.app2.components.models.operation

import android.os.Parcel
import android.os.Parcelable

data class DataEmployment(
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
        val CREATOR: Parcelable.Creator<DataEmployment> = object : Parcelable.Creator<DataEmployment> {
            // The flag is read first. Zero means no id int follows, so ints 1, 42 then a name give
            // id 42, while 0 then a name give a null id.
            override fun createFromParcel(source: Parcel): DataEmployment = DataEmployment(
                id = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString()!!
            )

            override fun newArray(size: Int): Array<DataEmployment?> = arrayOfNulls(size)
        }
    }
}
