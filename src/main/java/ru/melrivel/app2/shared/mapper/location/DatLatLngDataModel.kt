/*
 * Converts DataLatLng coordinates to the v4 API geo point and to DataGeoPoint, and back from the
 * v4 point, renaming lat and lon to latitude and longitude without changing their values.
 */
package ru.melrivel.app2.shared.mapper.location

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

fun DataLatLng.toApiV4GeopointModel(): ApiV4GeoPoint {
    return ApiV4GeoPoint(
            latitude = lat,
            longitude = lon
    )
}

fun DataLatLng.toDataGeoPoint(): DataGeoPoint {
    return DataGeoPoint(
            latitude = lat,
            longitude = lon
    )
}

/**
 * Reverses toApiV4GeopointModel, so a round trip keeps the same coordinate values.
 */
fun ApiV4GeoPoint.toDataLatLng(): DataLatLng {
    return DataLatLng(
            lat = latitude,
            lon = longitude
    )
}
