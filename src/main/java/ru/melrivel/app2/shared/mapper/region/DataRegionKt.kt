package ru.melrivel.app2.shared.mapper.region

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.shared.mapper.location.toApiV4Model
import ru.melrivel.app2.shared.mapper.location.toDataModel

/**
 * The last argument is always null, so a round trip through this mapper drops that field.
 */
fun DataRegion.toApiV4Model() = ApiV4Region(id, name, hasSubway, geopoint?.toApiV4Model(), domain, null)

/**
 * A null or blank name yields a null name, and specify is then ignored.
 */
fun ApiV4Region.toDataModel() = DataRegion(id,
    name?.takeIf { !it.isNullOrBlank() }?.let { nameValue ->
        buildString {
            append(nameValue)
            // Blank specify is skipped; otherwise name "Moscow" with specify "region" becomes
            // "Moscow (region)".
            specify?.takeIf { !it.isNullOrBlank() }?.let { specify -> append(" ($specify)") }
        }
    },
    hasSubway,
    geopoint?.toDataModel(),
    domain)

/**
 * The region as the search filter's city; null when the region lacks a name or a geopoint, because
 * a city needs both.
 */
fun DataRegion.toFilterCity(): FilterCity? {
    return FilterCity(
        name = name ?: return null,
        regionId = id,
        hasSubway = hasSubway,
        geoPoint = geopoint ?: return null
    )
}
