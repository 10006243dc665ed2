/*
 * Converts DataGeoPoint coordinates to and from the v4 and v5 API geo points and to DataLatLng.
 * Every function copies latitude and longitude one to one, and only the DataLatLng conversion
 * renames them to lat and lon. With the DataLatLng converters, a point can move between the two
 * app models and either API version.
 */
package ru.melrivel.app2.shared.mapper.location

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint
import ru.melrivel.app2.components.network.apimodel.v5.filter.ApiV5GeoPoint

fun DataGeoPoint.toApiV4Model(): ApiV4GeoPoint {
    return ApiV4GeoPoint(
            latitude = latitude,
            longitude = longitude
    )
}

fun DataGeoPoint.toApiV5Data(): ApiV5GeoPoint {
    return ApiV5GeoPoint(
        latitude = latitude,
        longitude = longitude
    )
}

/**
 * Mirrors DataLatLng.toDataGeoPoint, so converting back and forth keeps both values.
 */
fun DataGeoPoint.toDataLatLng(): DataLatLng {
    return DataLatLng(
            lat = latitude,
            lon = longitude
    )
}

fun ApiV4GeoPoint.toDataModel(): DataGeoPoint {
    return DataGeoPoint(
            latitude = latitude,
            longitude = longitude
    )
}

fun ApiV5GeoPoint.toDataModel(): DataGeoPoint {
    return DataGeoPoint(
        latitude = latitude,
        longitude = longitude
    )
}
