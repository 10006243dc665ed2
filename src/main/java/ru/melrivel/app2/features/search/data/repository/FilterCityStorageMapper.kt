package ru.melrivel.app2.features.search.data.repository

import java.util.Optional
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.shared.storage.data.datasource.FilterCityStorage

/**
 * The stored city back as the filter's city, field for field (the reverse of saveRegion); an
 * empty Optional stays empty.
 */
internal fun Optional<FilterCityStorage>.mapToFilterCity(): Optional<FilterCity> =
    map { FilterCity(name = it.name, regionId = it.regionId, hasSubway = it.hasSubway, geoPoint = it.geoPoint) }
