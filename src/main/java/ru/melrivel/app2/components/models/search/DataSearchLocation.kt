/*
 * Mutable location filter for a search. Every property is a var, and all but hasSubway are
 * nullable; hasSubway defaults to true.
 */
package ru.melrivel.app2.components.models.search

import ru.melrivel.app2.components.models.location.DataLatLng

data class DataSearchLocation(
    var geopoint: DataLatLng? = null,
    var type: String? = null,
    var name: String? = null,
    var shortName: String? = null,
    var regionId: Long? = null,
    var subwayStationId: Long? = null,
    var maxDistance: Int? = null,
    var hasSubway: Boolean = true,
    var displayAddress: String? = null,
) {
    companion object {

        /**
         * Zero matches the first and smallest entry of availableDistances.
         */
        const val DEFAULT_SEARCH_DISTANCE: Int = 0

        /**
         * The search radii (km) the user can choose from, smallest first.
         */
        val availableDistances = arrayOf(0, 1, 3, 5, 10, 15, 30)
    }
}
