/*
 * Carries the optional title, subtitle and image string of one payload item plus an optional
 * action, parcelled by hand in a fixed order.
 */
package ru.melrivel.app2.components.models.galdazo

import android.os.Parcel
import android.os.Parcelable

data class MainBlockPayload(
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val action: MainBlockAction?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        title = with(parcel) { readString() },
        subtitle = with(parcel) { readString() },
        image = with(parcel) { readString() },
        action = if (parcel.readInt() == 0) null else MainBlockAction.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three strings are written without flags because writeString handles null itself.
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(image)
        when (val it = action) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBlockPayload> {
        override fun createFromParcel(parcel: Parcel): MainBlockPayload {
            return MainBlockPayload(parcel)
        }

        override fun newArray(size: Int): Array<MainBlockPayload?> {
            return arrayOfNulls(size)
        }
    }
}
