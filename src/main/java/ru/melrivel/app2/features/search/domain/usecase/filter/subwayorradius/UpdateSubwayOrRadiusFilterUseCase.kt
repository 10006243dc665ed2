/*
 * Copies a FilterSubwayOrRadius selection into a SearchFilter: the location fields, the subway
 * flag, the station ids and, when a place constraint is active, distance sorting. Subway mode and
 * radius mode exclude each other in the written location, since subway mode clears the radius and
 * the type.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.subwayorradius

import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortDirection
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SortField
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateSubwayOrRadiusFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<FilterSubwayOrRadius>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: FilterSubwayOrRadius, searchFilter: SearchFilter) {
        // Makes sure filters exists so that the subwayStationIds assignment below takes effect.
        if (searchFilter.filters == null) searchFilter.filters = Filter()
        searchFilter.location.apply {
            geopoint = value.geoPoint
            // When a subway is chosen, no distance limit is written; for example, selectedSubway
            // true with radius 5 gives maxDistance null.
            maxDistance = if (value.selectedSubway) null else value.radius
            hasSubway = value.hasSubway
            address = value.addressGeoPoint
            name = value.nameRegion
            regionId = value.regionId
            type = if (value.selectedSubway) null else value.type
        }
        searchFilter.selectedSubway = value.selectedSubway
        searchFilter.filters?.subwayStationIds = value.subwayIds
        // Ascending distance sorting is set only for a subway pick or a positive radius, and
        // otherwise the existing sort is left unchanged.
        if (value.selectedSubway || value.radius > 0)
            searchFilter.sort = Sort(field = SortField.DISTANCE, direction = SortDirection.ASC)
    }
}
