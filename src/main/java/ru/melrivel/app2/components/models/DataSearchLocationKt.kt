/*
 * Converts search locations between API region entries, geocoder results, the filter model and the
 * API v4 request model. The geocoder and filter conversions fill a missing region and point with
 * defaults, while the request model carries a radius only when it is positive.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.DataSearchLocation.Companion.DEFAULT_SEARCH_DISTANCE
import ru.melrivel.app2.components.models.DataSearchLocation.Companion.LAT_DEFAULT
import ru.melrivel.app2.components.models.DataSearchLocation.Companion.LON_DEFAULT
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.models.location.toApiV4GeopointModel
import ru.melrivel.app2.components.models.location.toDataGeoPoint
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.model.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.components.network.model.v4.location.ApiV4Location
import ru.melrivel.app2.features.search.domain.entity.filterresponse.FilterLocation

fun ApiV3RegionDictionaryEntry.toLocation(): DataSearchLocation {
    return DataSearchLocation(
        name = name,
        regionId = id,
    )
}

fun ApiV4GeoCoderResponse.toDataSearchLocation() = DataSearchLocation().apply {
    // A missing region falls back to id 3, matching the fallback in toNewFilterLocation.
    regionId = this@toDataSearchLocation.regionId ?: 3L
    subwayStationId = this@toDataSearchLocation.subwayStationId
    // Without a geocoded point the companion's default coordinate is used, so the result never
    // lacks a geopoint.
    geopoint = this@toDataSearchLocation.geopoint?.let { DataLatLng(it.latitude, it.longitude) }
        ?: DataLatLng(LAT_DEFAULT, LON_DEFAULT)
    name = this@toDataSearchLocation.address
    shortName = this@toDataSearchLocation.displayAddress
    type = this@toDataSearchLocation.kind
    maxDistance = DEFAULT_SEARCH_DISTANCE
}

fun DataSearchLocation.toNewFilterLocation() : FilterLocation {
    return FilterLocation(
        geopoint = geopoint?.toDataGeoPoint() ?: DataGeoPoint(LAT_DEFAULT, LON_DEFAULT),
        type = type,
        name = shortName ?: name ?: "Москва",
        regionId = regionId?.toInt() ?: 3,
        shortName = if ((maxDistance ?: 0) > 0) shortName ?: name ?: "Москва" else null,
        maxDistance = maxDistance
    )
}

fun DataSearchLocation.toApiV4SearchLocationModel(): ApiV4Location {
    // For example, maxDistance null or 0 gives false, so maxDistance is left out of the request.
    val searchSubway = maxDistance != null && (maxDistance ?: 0) > 0
    val point = geopoint?.toApiV4GeopointModel()
    return ApiV4Location(
        geopoint = point,
        type = type,
        address = name,
        kladrId = kladrId,
        regionId = regionId,
        subwayStationId = subwayStationId,
        maxDistance = if (searchSubway) maxDistance else null
    )
}
