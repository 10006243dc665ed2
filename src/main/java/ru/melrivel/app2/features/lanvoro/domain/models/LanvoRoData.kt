/*
 * Holds a resume summary (id, photo, position, salary, names and salary sign) and passes it
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR's
 * createFromParcel reads them back in that same order, so a change to one side must be mirrored on
 * the other.
 */
package ru.melrivel.app2.features.lanvoro.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LanvoRoData(
    val id: Int,
    val photo: String?,
    val position: String?,
    val salary: Int?,
    val firstName: String?,
    val surname: String?,
    val salarySign: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanvoRoData> =
            object : Parcelable.Creator<LanvoRoData> {
                override fun createFromParcel(parcel: Parcel): LanvoRoData {
                    // Reads follow the write order. Salary is read as a flag int first, and its
                    // value is read only when the flag is nonzero.
                    return LanvoRoData(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<LanvoRoData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(photo)
        parcel.writeString(position)
        parcel.run {
            // A null salary is written as a single 0. A present one is written as 1 and then the
            // value, so 50000 becomes 1, 50000.
            if (salary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(salary)
            }
        }
        parcel.writeString(firstName)
        parcel.writeString(surname)
        parcel.writeString(salarySign)
    }

    override fun describeContents(): Int {
        return 0
    }
}
