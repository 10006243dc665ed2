/*
 * Writes a chosen city into the search filter through BaseUpdateFilterUseCase, which picks the
 * current or applied filter, and this override edits that filter's location in place before the
 * base stores it.
 */
package ru.melrivel.app2.shared.usecase.filter.city

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateCityFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<FilterCity>(filterRepository = filterRepository) {

    /**
     * Example: moving from regionId 1 to 2 clears address, distance, location type and subway
     * choices and takes the new city's geoPoint, while staying in regionId 1 changes only name,
     * regionId and hasSubway.
     */
    override fun setLocalFilterToSearchFilter(value: FilterCity, searchFilter: SearchFilter) {
        // При смене региона сбрасываем адрес, расстояние и метро
        if (searchFilter.location.regionId != value.regionId) {
            searchFilter.location.apply {
                address = null
                maxDistance = 0
                geopoint = value.geoPoint
                type = null
            }
            // Subway choices from the old region are dropped, both the selected subway and the
            // station ids, and filters may be null, hence the safe call.
            searchFilter.selectedSubway = null
            searchFilter.filters?.subwayStationIds = null
        }

        // These three fields are set on every call, so picking another city in the same region
        // updates name and hasSubway without resetting the address.
        with(searchFilter.location) {
            name = value.name
            regionId = value.regionId
            hasSubway = value.hasSubway
        }
    }
}
