/*
 * Wraps an account id and a comment as a Parcelable so the pair can travel inside Android bundles
 * or intents.
 */
package ru.melrivel.app2.features.profile.settings.domain.entity

import android.os.Parcel
import android.os.Parcelable

public data class DeleteAccountModel(
    public val id: Long,
    public val comment: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(comment)
    }

    public companion object CREATOR : Parcelable.Creator<DeleteAccountModel> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountModel {
            // Reads the long before the string, in the order writeToParcel writes them; swapping
            // either side would misread both fields.
            return DeleteAccountModel(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeleteAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
