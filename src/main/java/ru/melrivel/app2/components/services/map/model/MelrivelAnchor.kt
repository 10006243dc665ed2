/*
 * Holds a pair of float anchor coordinates with value equality, and can be written to a Parcel and
 * read back through CREATOR.
 */
package ru.melrivel.app2.components.services.map.model

import android.os.Parcel
import android.os.Parcelable

class MelrivelAnchor constructor(
    val anchorX: Float,
    val anchorY: Float,
) : Parcelable {

    override fun describeContents(): Int =
        0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelrivelAnchor) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, so equal anchors hash equally.
        return (anchorX.compareTo(other.anchorX) == 0) &&
                anchorY.compareTo(other.anchorY) == 0
    }

    override fun hashCode(): Int =
        31 * anchorX.hashCode() + anchorY.hashCode()

    override fun toString(): String =
        "MelrivelAnchor(anchorX=$anchorX, anchorY=$anchorY)"

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The write order, X then Y, must match the read order in createFromParcel.
        out.writeFloat(anchorX)
        out.writeFloat(anchorY)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MelrivelAnchor> =
            AnchorCreator()
    }

    class AnchorCreator : Parcelable.Creator<MelrivelAnchor> {

        override fun createFromParcel(parcel: Parcel): MelrivelAnchor =
            MelrivelAnchor(parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int): Array<MelrivelAnchor?> =
            arrayOfNulls(size)
    }
}
