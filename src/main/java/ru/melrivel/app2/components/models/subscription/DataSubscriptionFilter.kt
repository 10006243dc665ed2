/*
 * Bundles a subscription's criteria: an optional text query, a location that defaults to
 * FilterLocation(), and optional filters and sort. It parcels them in that order, and only the
 * optional objects carry a presence flag.
 */
package ru.melrivel.app2.components.models.subscription

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort

data class DataSubscriptionFilter(
    val query: String? = null,
    val location: FilterLocation = FilterLocation(),
    val filters: Filter? = null,
    val sort: Sort? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        // The location is never null, so it is written with no flag, and the reader calls
        // FilterLocation.CREATOR directly.
        location.writeToParcel(parcel, flags)

        // Filters and sort are each written as 0 when null, or as 1 followed by their own data.
        if (filters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            filters.writeToParcel(parcel, flags)
        }

        if (sort == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            sort.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSubscriptionFilter> {
        override fun createFromParcel(parcel: Parcel): DataSubscriptionFilter {
            // Values are read in write order; a flag of 0 skips reading the nested object
            // entirely.
            return DataSubscriptionFilter(
                parcel.readString(),
                FilterLocation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Sort.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DataSubscriptionFilter?> {
            return arrayOfNulls(size)
        }
    }
}
