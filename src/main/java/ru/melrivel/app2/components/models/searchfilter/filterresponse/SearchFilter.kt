/*
 * Bundles a whole search request: query text, location, optional filters, a three-state subway
 * choice, a similar-results flag and the sort order. It parcels these in one fixed order,
 * delegating nested models to their own writeToParcel and CREATOR. clone() builds a copy whose
 * location, geo point, filters and sort are new objects rather than the ones this instance holds.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import android.os.Parcel
import android.os.Parcelable

data class SearchFilter(
    var query: String? = null,
    var location: FilterLocation = FilterLocation(),
    var filters: Filter? = null,
    var selectedSubway: Boolean? = null,
    var includeSimilar: Boolean = false,
    var sort: Sort = Sort(),
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        FilterLocation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        Sort.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        location.writeToParcel(parcel, flags)
        // Optional nested filters get a 1/0 presence flag before their own fields, matching the
        // constructor's check before it calls Filter.CREATOR.
        with(filters) {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        // selectedSubway keeps three states in up to two ints: null writes 0, true writes 1 then
        // 1, and false writes 1 then 0.
        with(selectedSubway) {
            if (this == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (this) 1 else 0)
            }
        }
        parcel.writeInt(if (includeSimilar) 1 else 0)
        sort.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Copies the nested mutable models too, so the clone shares no state with this filter
    fun clone(): SearchFilter {
        // A data-class copy alone would keep the same location, filters and sort references, so
        // each nested model is copied explicitly. filters?.copy() keeps null as null.
        return copy(
            query = query,
            location = location.copy(
                geopoint = location.geopoint.copy(),
                type = location.type,
                name = location.name,
                regionId = location.regionId,
                address = location.address,
                maxDistance = location.maxDistance,
                hasSubway = location.hasSubway
            ),
            filters = filters?.copy(),
            selectedSubway = selectedSubway,
            includeSimilar = includeSimilar,
            sort = sort.copy()
        )
    }

    companion object CREATOR : Parcelable.Creator<SearchFilter> {
        override fun createFromParcel(parcel: Parcel): SearchFilter {
            return SearchFilter(parcel)
        }

        override fun newArray(size: Int): Array<SearchFilter?> {
            return arrayOfNulls(size)
        }
    }
}
