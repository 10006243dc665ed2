/*
 * Holds a salary range as two ints and parcels them as from, then to; the CREATOR's readInt
 * arguments evaluate left to right, so they restore the values in that same order.
 */
package ru.melrivel.app2.features.search.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PredictedSalary(
    val from: Int,
    val to: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(from)
        out.writeInt(to)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PredictedSalary> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PredictedSalary(readInt(), readInt())
            }

            override fun newArray(size: Int): Array<PredictedSalary?> = arrayOfNulls(size)
        }
    }
}
