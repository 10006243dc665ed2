/*
 * Describes one block by its required type plus an optional position, title, payload list and
 * recommendation id, and parcels them by hand. The nested position and payload items are written
 * by their own writeToParcel and read back by their CREATORs. Each sits behind a 0/1 presence
 * flag, so the reading order must mirror the writing order field by field.
 */
package ru.melrivel.app2.components.models.galdazo

import android.os.Parcel
import android.os.Parcelable

data class MainBlockData(
    val type: MainBlockType,
    val position: MainBlockPosition? = null,
    val title: String? = null,
    val payload: List<MainBlockPayload>? = null,
    val recommendationId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        type = with(parcel) { MainBlockType.valueOf(readString()!!) },
        position = with(parcel) { if (readInt() == 0) null else MainBlockPosition.createFromParcel(this) },
        title = with(parcel) { readString() },
        payload = with(parcel) {
            // A present list is laid out as 1, then the size, then each item, so two payloads give
            // 1, 2, item, item.
            if (readInt() == 0) null else {
                // element count, then each payload
                val size = readInt()
                val list = ArrayList<MainBlockPayload>(size)
                repeat(size) { list.add(MainBlockPayload.createFromParcel(this)) }
                list
            }
        },
        recommendationId = with(parcel) { readString() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        when (val it = position) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        when (val it = payload) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Items are written in list order, so the list rebuilt by the constructor keeps
                // the same order.
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(recommendationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBlockData> {
        override fun createFromParcel(parcel: Parcel): MainBlockData {
            return MainBlockData(parcel)
        }

        override fun newArray(size: Int): Array<MainBlockData?> {
            return arrayOfNulls(size)
        }
    }
}
