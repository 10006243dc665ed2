/*
 * Turns an API geo point into a DataGeoPoint, and that into a DataLatLng, copying both coordinates
 * unchanged.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.network.model.v4.location.ApiV4GeoPoint

fun ApiV4GeoPoint.toDataModel(): DataGeoPoint {
    return DataGeoPoint(latitude, longitude)
}

fun DataGeoPoint.toDataLatLng(): DataLatLng {
    return DataLatLng(latitude, longitude)
}
