package ru.melrivel.app2.components.models.filter.metrostation

import android.os.Parcel
import android.os.Parcelable

/**
 * A metro station with its branch; written to a parcel like CvDataMetroStation (id presence
 * flag, id, name, then the branch), followed by the yandexId presence flag and value.
 */
data class DataMetroStation(
    val id: Int?,
    val name: String?,
    val metroBranch: DataMetroBranch,
    val yandexId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        metroBranch.writeToParcel(out, flags)
        if (yandexId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(yandexId)
        }
    }

    companion object CREATOR : Parcelable.Creator<DataMetroStation> {
        override fun newArray(size: Int) = arrayOfNulls<DataMetroStation>(size)

        override fun createFromParcel(parcel: Parcel) =
            DataMetroStation(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                metroBranch = DataMetroBranch.createFromParcel(parcel),
                yandexId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
    }
}
