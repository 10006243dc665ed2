/*
 * Packs a region id and a list of selected stations, held as any Parcelable, into a Parcel and
 * rebuilds them from it; the CREATOR reads the region, the count, then each station, in the same
 * order writeToParcel writes them.
 */
package ru.melrivel.app2.features.search.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SubwaySuggestObject(
    val regionId: Int,
    val selectedStations: ArrayList<Parcelable>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(regionId)
        writeInt(selectedStations.size)
        // writeParcelable stores each station's class with its data, so a list of mixed Parcelable
        // types can be written and read back.
        selectedStations.forEach { writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubwaySuggestObject> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                val regionId = readInt()
                val size = readInt()
                val selectedStations = ArrayList<Parcelable?>(size)
                repeat(size) {
                    // This class's loader is used to resolve each station's concrete class on
                    // read.
                    selectedStations.add(readParcelable<Parcelable>(SubwaySuggestObject::class.java.classLoader))
                }
                SubwaySuggestObject(
                    regionId,
                    selectedStations as ArrayList<Parcelable>
                )
            }

            override fun newArray(size: Int): Array<SubwaySuggestObject?> = arrayOfNulls(size)
        }
    }
}
