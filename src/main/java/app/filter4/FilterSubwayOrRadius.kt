/*
 * Mutable location filter state: a geo point and region, a search radius, and whether subway is
 * available and selected.
 */
package app.filter4

import ru.melrivel.app2.components.models.location.DataGeoPoint

data class FilterSubwayOrRadius(
        var geoPoint: DataGeoPoint,
        var addressGeoPoint: String?,
        var regionId: Int,
        var nameRegion: String,
        var radius: Int,
        var hasSubway: Boolean,
        var subwayIds: List<Int>,
        var selectedSubway: Boolean,
        var type: String?
)
