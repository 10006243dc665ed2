/*
 * Narrows the shared search-filter subscription of the base class to a single Boolean for the
 * employers-only flag.
 */
package ru.melrivel.app2.features.search.domain.usecase.filter.agency

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

/**
 * use case for getting agency filter observer
 */
class SubscribeAgencyFilterUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<Boolean>(filterRepository) {

    /**
     * A SearchFilter whose filters block is null maps to false, so subscribers get a Boolean
     * rather than null.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter): Boolean {
        return searchFilter.filters?.isEmployersOnly ?: false
    }
}
