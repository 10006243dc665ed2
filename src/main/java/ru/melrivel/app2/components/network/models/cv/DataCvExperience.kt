/*
 * Holds one work-experience entry of a CV as mutable nullable fields and makes it Parcelable by
 * hand. writeToParcel puts the values into a Parcel, and CREATOR rebuilds an instance through the
 * Parcel constructor, which must read the same values in the same order.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Must use ru.melrivel.app2.components.models.cv.DataCvExperience")
data class DataCvExperience(
    var id: Long?,
    var regionId: Long? = null,
    var regionName: String? = null,
    var organizationName: String? = null,
    var position: String? = null,
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var comment: String? = null,
    var _delete: Int? = null
) : Parcelable {

    /**
     * Reads id and regionId with readValue, so a null written by writeValue comes back as null;
     * the safe cast also yields null if the stored value is not a Long.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Long::class.java.classLoader) as? Long,
        regionId = parcel.readValue(Long::class.java.classLoader) as? Long,
        regionName = parcel.readString(),
        organizationName = parcel.readString(),
        position = parcel.readString(),
        dateFrom = parcel.readString(),
        dateTo = parcel.readString(),
        comment = parcel.readString()
    )

    override fun describeContents() = 0

    override fun toString() =
        "DataCvExperience(" +
                "id=$id, " +
                "regionId=$regionId, " +
                "regionName=$regionName, " +
                "organizationName=$organizationName, " +
                "position=$position, " +
                "dateFrom=$dateFrom, " +
                "dateTo=$dateTo, " +
                "comment=$comment, " +
                "_delete=$_delete" +
                ")"

    /**
     * The write order here is the contract with the Parcel constructor, so adding, removing or
     * reordering a line needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(regionId)
        dest.writeString(regionName)
        dest.writeString(organizationName)
        dest.writeString(position)
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        dest.writeString(comment)
    }

    /**
     * Android looks up a Parcelable's factory through the static CREATOR field, and this named
     * companion provides it.
     */
    companion object CREATOR : Parcelable.Creator<DataCvExperience> {
        override fun createFromParcel(parcel: Parcel) = DataCvExperience(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DataCvExperience>(size)
    }
}
