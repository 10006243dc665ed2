/*
 * Writes a chosen FilterCity into the shared SearchFilter for the base update use case. Picking a
 * different region first clears the location details tied to the old one, while picking the same
 * region again only refreshes the name and the subway flag.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.city

import ru.melrivel.app2.features.search.domain.entity.filter.FilterCity
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseUpdateFilterUseCase

class UpdateCityFilterUseCase(
    filterRepository: FilterRepository
) : BaseUpdateFilterUseCase<FilterCity>(filterRepository) {

    override fun setLocalFilterToSearchFilter(value: FilterCity, searchFilter: SearchFilter) {
        //сброс адреса и радиуса при изменении области просмотра
        if (searchFilter.location.regionId != value.regionId) {
            // For example, going from regionId 1 to 2 clears the address, radius, type and subway
            // and takes the new city's geopoint; going from 2 to 2 leaves them as they are.
            searchFilter.location.address = null
            searchFilter.location.maxDistance = 0
            searchFilter.location.geopoint = value.geoPoint
            searchFilter.location.type = null
            searchFilter.selectedSubway = null
        }
        // These are written after the comparison: assigning regionId first would make the check
        // always equal, and the reset would never run.
        searchFilter.location.name = value.name
        searchFilter.location.regionId = value.regionId
        searchFilter.location.hasSubway = value.hasSubway
    }
}
