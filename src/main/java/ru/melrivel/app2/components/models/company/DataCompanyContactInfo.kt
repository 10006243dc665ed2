/*
 * Carries a company's phone list and site through an Android Parcel. It writes the phone count,
 * then each phone through that phone's own writeToParcel, then the site, and the CREATOR reads
 * them back in that order.
 */
package ru.melrivel.app2.components.models.company

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.phone.DataPhone

data class DataCompanyContactInfo(
    val phones: ArrayList<DataPhone>,
    val site: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(phones.size)
        for (phone in phones) {
            phone.writeToParcel(dest, flags)
        }
        dest.writeString(site)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DataCompanyContactInfo> {
            override fun createFromParcel(parcel: Parcel): DataCompanyContactInfo {
                // The count read first sizes the list and bounds the loop. With zero phones the
                // loop is skipped and the result is an empty list.
                val size = parcel.readInt()
                val phones = ArrayList<DataPhone>(size)
                for (index in 0 until size) {
                    phones.add(DataPhone.CREATOR.createFromParcel(parcel))
                }
                return DataCompanyContactInfo(
                    phones = phones,
                    site = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DataCompanyContactInfo?> = arrayOfNulls(size)
        }
    }
}
