/*
 * Carries a map viewport as two optional geo points, the upper and lower corners, under snake_case
 * JSON keys. It parcels each corner as a presence flag followed by the point's own data.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.location.DataGeoPoint

data class ViewPortFilter(
    @SerializedName("upper_corner_geopoint")
    var upperCornerGeopoint: DataGeoPoint? = null,
    @SerializedName("lower_corner_geopoint")
    var lowerCornerGeopoint: DataGeoPoint? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the point's data, or only 0 when the corner is null; inside run,
        // writeToParcel resolves to the point, not to this filter.
        upperCornerGeopoint?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        lowerCornerGeopoint?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ViewPortFilter> {
        override fun createFromParcel(parcel: Parcel): ViewPortFilter {
            // Each flag is read just before its point, so the upper corner must be read before the
            // lower one to match the write order.
            return ViewPortFilter(
                upperCornerGeopoint = if (parcel.readInt() == 0) null else DataGeoPoint.CREATOR.createFromParcel(parcel),
                lowerCornerGeopoint = if (parcel.readInt() == 0) null else DataGeoPoint.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ViewPortFilter?> {
            return arrayOfNulls(size)
        }
    }
}
