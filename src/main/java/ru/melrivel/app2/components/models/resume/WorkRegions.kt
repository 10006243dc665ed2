/*
 * Describes where a resume's owner is willing to work: an optional all-regions flag and an
 * optional list of regions. writeToParcel emits the list block before the flag, and
 * createFromParcel reads in that same order, using named arguments because the constructor
 * declares the flag first.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.region.DataRegion

data class WorkRegions(
    val isAllRegions: Boolean?,
    val regions: List<DataRegion>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WorkRegions> {
        override fun createFromParcel(parcel: Parcel): WorkRegions {
            return WorkRegions(
                regions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    mutableListOf<DataRegion>().apply {
                        repeat(length) {
                            add(DataRegion.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                isAllRegions = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },

                )
        }

        override fun newArray(size: Int): Array<WorkRegions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Combines the list hash and the flag hash with multiplier 31, using 0 for each null part, so
     * both null gives 0.
     */
    override fun hashCode(): Int {
        return (regions?.hashCode() ?: 0) * 31 + (isAllRegions?.hashCode() ?: 0)
    }

    /**
     * Fields are listed in parcel order, regions first.
     */
    override fun toString(): String {
        return "WorkRegions(regions=$regions, isAllRegions=$isAllRegions)"
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (regions == null) {
            out.writeInt(0)
        } else {
            // presence flag, then size and items
            out.writeInt(1)
            out.writeInt(regions.size)
            regions.forEach { it.writeToParcel(out, flags) }
        }
        if (isAllRegions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAllRegions) 1 else 0)
        }
    }
}
