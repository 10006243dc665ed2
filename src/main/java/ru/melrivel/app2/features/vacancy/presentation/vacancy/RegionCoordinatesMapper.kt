/*
 * Turns a region's geo point into a MelrivelLatLng and fails when no coordinates can be built from
 * it.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import v20.CoordinatesMapper

class RegionCoordinatesMapper(private val regionId: Int) : (DataRegion) -> MelrivelLatLng {
    override fun invoke(region: DataRegion): MelrivelLatLng {
        val lat = region.geoPoint?.latitude
        val lon = region.geoPoint?.longitude
        // A missing geoPoint gives null for both lat and lon. If CoordinatesMapper returns null,
        // error throws IllegalStateException naming the constructor's regionId, not anything from
        // the region.
        return CoordinatesMapper.toLatLng(lat, lon)
            ?: error("Invalid coordinates for region: $regionId. Lat: $lat, lon: $lon")
    }
}
