/*
 * Carries a redirect URL and an optional code across Android components as a Parcelable, and
 * CREATOR rebuilds it through the private Parcel constructor.
 */
package ru.melrivel.app2.components.models.dalbenex

import android.os.Parcel
import android.os.Parcelable

data class DataDalbeNexCode(val redirectUrl: String, val code: String?) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<DataDalbeNexCode> {
        override fun createFromParcel(parcel: Parcel): DataDalbeNexCode {
            return DataDalbeNexCode(parcel)
        }

        override fun newArray(size: Int): Array<DataDalbeNexCode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. redirectUrl is non-null when
     * written, so the !! holds, while code may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(redirectUrl)
            writeString(code)
        }
    }
}
