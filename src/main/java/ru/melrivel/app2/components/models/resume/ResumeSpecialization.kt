/*
 * Describes a specialization by id, name and an optional tree string, and parcels the three fields
 * in constructor order.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class ResumeSpecialization(
    val id: Int,
    val name:  String,
    val tree:String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResumeSpecialization> {
        override fun createFromParcel(parcel: Parcel): ResumeSpecialization =
            ResumeSpecialization(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<ResumeSpecialization?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int =0

    /**
     * Two instances are equal only when id, name and tree all match; tree is compared null-safely,
     * so two null trees count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeSpecialization) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (tree != other.tree) return false

        return true
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(tree)

    }
}
