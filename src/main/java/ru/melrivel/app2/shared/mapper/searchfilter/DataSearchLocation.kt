/*
 * Builds a filter city from a search location, but only when its short name, region id and
 * geopoint are all present.
 */
package ru.melrivel.app2.shared.mapper.searchfilter

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity

fun DataSearchLocation.toFilterCity(): FilterCity? {
    // Each return null inside the arguments leaves the whole function before FilterCity is built.
    // For example, a missing shortName yields null even when a geopoint is present.
    return FilterCity(
        name = shortName ?: return null,
        regionId = ((regionId ?: return null)).toInt(),
        hasSubway = hasSubway,
        geoPoint = (geopoint ?: return null).let { DataGeoPoint(it.lat, it.lon) }
    )
}
