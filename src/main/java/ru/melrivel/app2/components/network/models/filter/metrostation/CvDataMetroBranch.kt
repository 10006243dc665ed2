/*
 * Parcelable metro branch model with hand-written serialization: writeToParcel writes id, name and
 * cssColor in that order, and Creator reads them back in the same order.
 */
package ru.melrivel.app2.components.network.models.filter.metrostation

import android.os.Parcel
import android.os.Parcelable

data class CvDataMetroBranch(
    val id: Int = 0,
    val name: String? = null,
    val cssColor: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, because CvDataMetroStation embeds a branch by
     * calling this method and reading the fields back in place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(cssColor)
    }

    class Creator : Parcelable.Creator<CvDataMetroBranch> {

        override fun newArray(size: Int) = arrayOfNulls<CvDataMetroBranch>(size)

        override fun createFromParcel(parcel: Parcel) =
            CvDataMetroBranch(
                id = parcel.readInt(),
                name = parcel.readString(),
                cssColor = parcel.readString()
            )
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
