/*
 * Records whether the user is ready to relocate, plus an optional list of regions, and parcels
 * both. The list is written as a presence int, then a count, then each DataRegion through its own
 * parceling. The Parcel constructor reads the same sequence back into a mutable list.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.region.DataRegion

data class Relocation(
    val isReadyToRelocation: Boolean,
    val regions: List<DataRegion>? = emptyList(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        regions = if (parcel.readInt() == 0) null else mutableListOf<DataRegion>().apply {
            repeat(parcel.readInt()) {
                add(DataRegion.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isReadyToRelocation) 1 else 0)

        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // else branch.
        val regions = regions

        // Two regions are written as 1, 2 and then both region blocks, while null is written only
        // as 0, so null stays distinct from an empty list (1, 0).
        if (regions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(regions.size)
            regions.forEach { region ->
                region.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Relocation> {
        override fun createFromParcel(parcel: Parcel): Relocation {
            return Relocation(parcel)
        }

        override fun newArray(size: Int): Array<Relocation?> {
            return arrayOfNulls(size)
        }
    }
}
