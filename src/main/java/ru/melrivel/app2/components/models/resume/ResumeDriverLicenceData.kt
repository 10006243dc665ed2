/*
 * Holds a resume's driver-licence section, an optional validity flag and an optional list of
 * licences, and carries it through an Android Parcel. writeToParcel and createFromParcel must
 * agree on order: the list block comes first, then the flag, even though the constructor declares
 * the flag first.
 */
package ru.melrivel.app2.components.models.resume

import android.os.Parcel
import android.os.Parcelable

class ResumeDriverLicenceData(
    val isValid: Boolean?,
    val driverLicenses:  List<DriverLicense>?
) : Parcelable {

    /**
     * The no-argument form leaves both fields null, which writeToParcel encodes as two zero
     * markers.
     */
    constructor():this(null, null)

    companion object CREATOR : Parcelable.Creator<ResumeDriverLicenceData> {
        override fun createFromParcel(parcel: Parcel): ResumeDriverLicenceData {
            return ResumeDriverLicenceData(
                driverLicenses = if (parcel.readInt() == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    mutableListOf<DriverLicense>().apply {
                        repeat(length) {
                            add(DriverLicense.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                isValid = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },

            )
        }

        override fun newArray(size: Int): Array<ResumeDriverLicenceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (driverLicenses == null) {
            out.writeInt(0)
        } else {
            // presence flag, then size and items
            out.writeInt(1)
            out.writeInt(driverLicenses.size)
            driverLicenses.forEach { it.writeToParcel(out, flags) }
        }
        if (isValid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isValid)  1 else 0)
        }
    }
}
