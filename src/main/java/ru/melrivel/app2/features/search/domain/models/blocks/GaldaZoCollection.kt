/*
 * Carries a region id with a static and a dynamic list of blocks across a Parcel. writeToParcel
 * writes the id, then writes each list as its size followed by every element's own fields.
 * ParcelCreator reads them back in that same order, so the two sides must change together.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

import android.os.Parcel
import android.os.Parcelable

data class GaldaZoCollection(
    val regionId: Int,
    val staticBlocks: List<MainBlockData>,
    val dynamicBlocks: List<MainBlockData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(regionId)
            writeInt(staticBlocks.size)
            staticBlocks.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(dynamicBlocks.size)
            dynamicBlocks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GaldaZoCollection> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GaldaZoCollection> {

        /**
         * Arguments are evaluated left to right, so the three reads match the write order. A size
         * of 0 gives an empty list: sizes 2 and 0 read two blocks, then none.
         */
        override fun createFromParcel(parcel: Parcel) = GaldaZoCollection(
            parcel.readInt(),
            parcel.readInt().let { count ->
                ArrayList<MainBlockData>(count)
                    .apply {
                        repeat(count) {
                            add(MainBlockData.CREATOR.createFromParcel(parcel))
                        }
                    }
            },
            parcel.readInt().let { count ->
                ArrayList<MainBlockData>(count)
                    .apply {
                        repeat(count) {
                            add(MainBlockData.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<GaldaZoCollection>(size)
    }
}
