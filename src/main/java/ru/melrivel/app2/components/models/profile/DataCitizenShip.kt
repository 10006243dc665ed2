/*
 * Makes a citizenship record, holding a country id, an optional nested DataCountry and a
 * permission flag, passable through a Parcel. writeToParcel and CitizenShipCreator agree on a
 * layout of the id, a presence marker, the nested country only when the marker is nonzero, and
 * then the flag as 0 or 1. withPermission copies a record with only the flag changed.
 */
package ru.melrivel.app2.components.models.profile

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.country.DataCountry

data class DataCitizenShip(val countryId: Int, val country: DataCountry?, val hasPermission: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataCitizenShip> = CitizenShipCreator()

        @JvmStatic
        fun withPermission(citizenShip: DataCitizenShip, hasPermission: Boolean): DataCitizenShip {
            return DataCitizenShip(citizenShip.countryId, citizenShip.country, hasPermission)
        }
    }

    class CitizenShipCreator : Parcelable.Creator<DataCitizenShip> {
        override fun createFromParcel(source: Parcel): DataCitizenShip {
            val cid = source.readInt()
            // A 0 marker means no country bytes follow. Any other value makes the nested creator
            // consume the country's own fields before the flag is read.
            val isNullCountry = source.readInt()
            val country =
                if (isNullCountry == 0) null else DataCountry.CREATOR.createFromParcel(source)
            val hasPermission = source.readInt() != 0
            return DataCitizenShip(cid, country, hasPermission)
        }

        override fun newArray(size: Int): Array<DataCitizenShip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countryId)
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasPermission) 1 else 0)
    }
}
