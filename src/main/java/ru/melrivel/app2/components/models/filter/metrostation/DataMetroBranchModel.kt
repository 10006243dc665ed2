/*
 * Writes a metro branch to a Parcel and reads it back in exactly the same field order.
 */
package ru.melrivel.app2.components.models.filter.metrostation

import android.os.Parcel
import android.os.Parcelable

/**
 * A metro branch (line) with its colour; written to a parcel like CvDataMetroBranch, followed by
 * the yandexId presence flag and value.
 */
data class DataMetroBranch(
    val id: Int = 0,
    val name: String? = null,
    val cssColor: String? = null,
    val yandexId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Order is id, name, cssColor, then yandexId. createFromParcel must read in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(cssColor)
        // A 0 flag means no yandexId follows. A 1 flag is followed by the value. For example, 7 is
        // written as 1, 7.
        if (yandexId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(yandexId)
        }
    }

    /**
     * Named CREATOR, so Android finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DataMetroBranch> {
        override fun newArray(size: Int) = arrayOfNulls<DataMetroBranch>(size)

        /**
         * Reads the flag first, and reads the value only when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel) =
            DataMetroBranch(
                id = parcel.readInt(),
                name = parcel.readString(),
                cssColor = parcel.readString(),
                yandexId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
    }
}
