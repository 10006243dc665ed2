/*
 * Gives subscribers the location block of the SearchFilter as it is.
 * convertSearchFilterToFilterModel does no mapping, so the FilterLocation they observe is whatever
 * searchFilter.location holds at the moment of conversion.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.near

import ru.melrivel.app2.features.search.domain.entity.filterresponse.FilterLocation
import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter
import ru.melrivel.app2.features.search.domain.repository.FilterRepository
import ru.melrivel.app2.features.search.domain.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SubscribeNearFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<FilterLocation>(filterRepository) {

    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): FilterLocation {
        return searchFilter.location
    }
}
