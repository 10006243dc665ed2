/*
 * Parcelable metro station model. Its parcel layout is an id presence flag and the optional id,
 * then the name, then the branch's own fields written inline rather than as a nested Parcelable.
 */
package ru.melrivel.app2.components.network.models.filter.metrostation

import android.os.Parcel
import android.os.Parcelable

data class CvDataMetroStation(
    val id: Int?,
    val name: String?,
    val metroBranch: CvDataMetroBranch
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the id is present
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        // The branch fields are written last, with no marker, so createFromParcel must read them
        // last through CvDataMetroBranch.CREATOR.
        metroBranch.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<CvDataMetroStation> {

        override fun newArray(size: Int) = arrayOfNulls<CvDataMetroStation>(size)

        /**
         * The first int is the presence flag: id 5 is stored as 1 then 5, and null as a single 0,
         * so a 0 flag skips the id read.
         */
        override fun createFromParcel(parcel: Parcel) =
            CvDataMetroStation(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                metroBranch = CvDataMetroBranch.CREATOR.createFromParcel(parcel)
            )
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
