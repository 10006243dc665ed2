/*
 * Describes one block: a required type, plus an optional position, title, payload list and
 * recommendation id, all written to and read from a Parcel in a fixed order. The nested position
 * and payload items delegate to their own writeToParcel and CREATOR, so the whole tree of blocks,
 * payloads and actions is parcelled in one pass. Nullable nested values use a 0/1 presence flag
 * ahead of their data.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

import android.os.Parcel
import android.os.Parcelable

data class MainBlockData(
    val type: MainBlockType,
    val position: MainBlockPosition? = null,
    val title: String? = null,
    val payload: List<MainBlockPayload>? = null,
    val recommendationId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // type is non-null and stored by name, and the creator's readString()!! and valueOf
            // rely on that.
            writeString(type.name)
            if (position == null) {
                writeInt(0)
            } else {
                writeInt(1)
                position.writeToParcel(parcel, flags)
            }
            writeString(title)
            if (payload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // size prefix, read back by the creator
                writeInt(payload.size)
                payload.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(recommendationId)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainBlockData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MainBlockData> {

        override fun createFromParcel(parcel: Parcel) = MainBlockData(
            MainBlockType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else MainBlockPosition.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { count ->
                    ArrayList<MainBlockPayload>(count)
                        .apply {
                            repeat(count) {
                                add(MainBlockPayload.CREATOR.createFromParcel(parcel))
                            }
                        }
                }
            },
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<MainBlockData>(size)
    }
}
