/*
 * Mutable search location with optional point, naming, region, subway and radius fields, plus
 * shared defaults: a fallback coordinate, a zero default radius, the allowed radius choices and
 * the point search type.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.models.location.DataLatLng

data class DataSearchLocation(
    var geopoint: DataLatLng? = null,
    var type: String? = null,
    var name: String? = null,
    var shortName: String? = null,
    var kladrId: String? = null,
    var regionId: Long? = null,
    var subwayStationId: Long? = null,
    var maxDistance: Int? = null,
    var hasSubway: Boolean = true,
) {
    companion object {
        const val LAT_DEFAULT = 55.751244
        const val LON_DEFAULT = 37.618423
        const val DEFAULT_SEARCH_DISTANCE = 0
        /**
         * Radius choices run from 0, which the request mapping treats as no radius, up to 30.
         */
        val availableDistances = arrayOf(0, 1, 3, 5, 10, 15, 30)

        const val SEARCH_TYPE_POINT = "point"
    }
}
