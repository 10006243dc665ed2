/*
 * Holds an optional action type, a query and three optional ids, and writes and reads them through
 * a Parcel by hand. Each nullable field except query is preceded by an int flag, 0 for null and 1
 * for present. The constructor must therefore read the fields in exactly the order writeToParcel
 * writes them.
 */
package ru.melrivel.app2.components.models.galdazo

import android.os.Parcel
import android.os.Parcelable

data class MainBlockAction(
    val type: MainBlockActionType?,
    val query: String?,
    val companyId: Int?,
    val resumeId: Int?,
    val vacancyId: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        type = if (parcel.readInt() == 0) null else MainBlockActionType.valueOf(parcel.readString()!!),
        query = with(parcel) { readString() },
        companyId = with(parcel) { if (readInt() == 0) null else readInt() },
        resumeId = with(parcel) { if (readInt() == 0) null else readInt() },
        vacancyId = with(parcel) { if (readInt() == 0) null else readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (val it = type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // Query needs no flag because writeString records a null string itself.
        parcel.writeString(query)
        when (val it = companyId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        when (val it = resumeId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        when (val it = vacancyId) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainBlockAction> {
        override fun createFromParcel(parcel: Parcel): MainBlockAction {
            return MainBlockAction(parcel)
        }

        override fun newArray(size: Int): Array<MainBlockAction?> {
            return arrayOfNulls(size)
        }
    }

}
