/*
 * Describes an action with an optional type, an optional query and three optional ids, and parcels
 * it field by field. Each nullable non-string field is written as a 0 or 1 presence flag, followed
 * by the value only when the flag is 1. The creator reads the flag first and skips the value read
 * on 0. The query is written directly, since Parcel strings can carry null.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

import android.os.Parcel
import android.os.Parcelable

data class MainBlockAction(
    val type: MainBlockActionType?,
    val query: String?,
    val companyId: Int?,
    val resumeId: Int?,
    val vacancyId: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainBlockAction> = ParcelCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The type is stored by its enum name and restored with valueOf, which throws if
                // the name no longer matches a MainBlockActionType constant.
                writeString(type.name)
            }
            writeString(query)
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyId)
            }
            if (resumeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resumeId)
            }
            if (vacancyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vacancyId)
            }
        }
    }

    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<MainBlockAction> {

        override fun createFromParcel(parcel: Parcel) = MainBlockAction(
            if (parcel.readInt() == 0) null else MainBlockActionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MainBlockAction>(size)
    }
}
