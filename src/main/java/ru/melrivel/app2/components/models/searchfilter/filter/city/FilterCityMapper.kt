package ru.melrivel.app2.components.models.searchfilter.filter.city

import ru.melrivel.app2.components.models.region.DataRegion

/**
 * The filter's city as a region: same id, name, subway flag and point; a filter city has no domain.
 */
fun FilterCity.toDataRegion(): DataRegion = DataRegion(regionId, name, hasSubway, geoPoint, null)
