/*
 * Pairs an id with a Portfolio for passing through a Parcel: the id int is written first, then the
 * portfolio's own fields, and createFromParcel reads them back in that order. Because portfolio is
 * non-null, no presence marker is written.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

data class ResumePortfolio(
    val id: Int,
    val portfolio:Portfolio
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        portfolio.writeToParcel(parcel, flags)

    }

    override fun describeContents(): Int =0


    companion object CREATOR : Parcelable.Creator<ResumePortfolio> {
        override fun createFromParcel(parcel: Parcel): ResumePortfolio {
            return ResumePortfolio(parcel.readInt(), Portfolio.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResumePortfolio?> {
            return arrayOfNulls(size)
        }
    }
}
