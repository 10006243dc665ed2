/*
 * Holds a title, subtitle, image string and optional action for one item inside a block, and
 * parcels them in that order. The three strings are written directly. The action goes behind a 0/1
 * presence flag and, when present, writes its own fields inline through MainBlockAction.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

import android.os.Parcel
import android.os.Parcelable

data class MainBlockPayload(
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val action: MainBlockAction?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeString(image)
            if (action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                action.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainBlockPayload> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MainBlockPayload> {

        override fun createFromParcel(parcel: Parcel) = MainBlockPayload(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MainBlockAction.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MainBlockPayload>(size)
    }
}
