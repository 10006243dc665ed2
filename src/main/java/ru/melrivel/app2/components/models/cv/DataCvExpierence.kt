/*
 * Holds one CV work-experience entry and parcels it, using writeValue for nullable numbers and
 * writeString for text. The secondary constructor reads the fields back in the same order.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable

data class DataCvExpierence(
  var id: Long?,
  var regionId: Long? = null,
  var regionName: String? = null,
  val organizationId: Int? = null,
  var organizationName: String? = null,
  var position: String? = null,
  var dateFrom: String? = null,
  var dateTo: String? = null,
  var comment: String? = null,
  var _delete: Int? = null
) : Parcelable {

    /**
     * writeValue stores a type tag with each value, so a null is read back as null and the as?
     * cast restores the boxed Long or Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable ids are written as values so the reader stays aligned
        parcel.writeValue(id)
        parcel.writeValue(regionId)
        parcel.writeString(regionName)
        parcel.writeValue(organizationId)
        parcel.writeString(organizationName)
        parcel.writeString(position)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeString(comment)
        parcel.writeValue(_delete)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataCvExpierence> {
        override fun createFromParcel(parcel: Parcel): DataCvExpierence {
            return DataCvExpierence(parcel)
        }

        override fun newArray(size: Int): Array<DataCvExpierence?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields must be read in exactly the write order, since a mismatch would shift every later
     * field. Each as? cast yields null instead of throwing if the stored value is null or of
     * another type.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Long::class.java.classLoader) as? Long,
        regionId = parcel.readValue(Long::class.java.classLoader) as? Long,
        regionName = parcel.readString(),
        organizationId = parcel.readValue(Int::class.java.classLoader) as? Int,
        organizationName = parcel.readString(),
        position = parcel.readString(),
        dateFrom = parcel.readString(),
        dateTo = parcel.readString(),
        comment = parcel.readString(),
        _delete = parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }
}
