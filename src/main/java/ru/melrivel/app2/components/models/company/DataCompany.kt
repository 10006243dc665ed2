/*
 * Holds a company's profile and flattens it into an Android Parcel and back. writeToParcel and the
 * CREATOR must visit the fields in exactly the same order, because a Parcel carries no field
 * names. The nested contact info and description entries are written inline by their own
 * writeToParcel and read back by their own CREATOR.
 */
package ru.melrivel.app2.components.models.company

import android.os.Parcel
import android.os.Parcelable

data class DataCompany(
    val contactInfo: DataCompanyContactInfo?,
    val descriptionList: List<DataCompanyDescription>?,
    val descriptionShort: String?,
    val id: Int,
    val logoUrl: String?,
    val name: String,
    val vacancyCount: Int,
    val isVerified: Boolean,
    val isInBlacklist: Boolean,
    val type: String?,
    val isSbbol: Boolean,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (contactInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactInfo.writeToParcel(dest, flags)
        }
        if (descriptionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is stored as a count followed by each element, so the reader knows how many
            // descriptions to rebuild. An empty list writes 1, then 0, and comes back as an empty
            // list, not null.
            dest.writeInt(descriptionList.size)
            for (description in descriptionList) {
                description.writeToParcel(dest, flags)
            }
        }
        // Strings go through writeString, which records null itself, so only the two nested
        // objects carry explicit flags.
        dest.writeString(descriptionShort)
        dest.writeInt(id)
        dest.writeString(logoUrl)
        dest.writeString(name)
        dest.writeInt(vacancyCount)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (isVerified) 1 else 0)
        dest.writeInt(if (isInBlacklist) 1 else 0)
        dest.writeString(type)
        dest.writeInt(if (isSbbol) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DataCompany> {
            // Named arguments are evaluated in source order, which matches the write order above.
            // Each nested object's presence flag is read before deciding whether to read the
            // object itself.
            override fun createFromParcel(parcel: Parcel) = DataCompany(
                contactInfo = if (parcel.readInt() == 0) null else DataCompanyContactInfo.CREATOR.createFromParcel(parcel),
                descriptionList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<DataCompanyDescription>(size)
                    for (index in 0 until size) {
                        list.add(DataCompanyDescription.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                descriptionShort = parcel.readString(),
                id = parcel.readInt(),
                logoUrl = parcel.readString(),
                name = parcel.readString()!!,
                vacancyCount = parcel.readInt(),
                isVerified = parcel.readInt() != 0,
                isInBlacklist = parcel.readInt() != 0,
                type = parcel.readString(),
                isSbbol = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<DataCompany?> = arrayOfNulls(size)
        }

        /**
         * Gives the same result as company.copy(isInBlacklist = isInBlacklist), exposed as a
         * static method for Java callers.
         */
        @JvmStatic
        fun copyWithInBlacklist(company: DataCompany, isInBlacklist: Boolean): DataCompany {
            return DataCompany(
                contactInfo = company.contactInfo,
                descriptionList = company.descriptionList,
                descriptionShort = company.descriptionShort,
                id = company.id,
                logoUrl = company.logoUrl,
                name = company.name,
                vacancyCount = company.vacancyCount,
                isVerified = company.isVerified,
                isInBlacklist = isInBlacklist,
                type = company.type,
                isSbbol = company.isSbbol
            )
        }
    }
}
